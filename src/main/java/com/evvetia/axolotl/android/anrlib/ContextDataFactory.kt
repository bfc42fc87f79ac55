/*
 * Koin definition function that wraps the single scope-resolved dependency, typed by
 * ContextHolder's constructor parameter, in a new ContextHolder; parameters are ignored.
 */
package com.evvetia.axolotl.android.anrlib

import com.evvetia.axolotl.android.anrlib.data.ContextHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContextDataFactory : (Scope, ParametersHolder) -> ContextHolder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContextHolder {
        return ContextHolder(
            scope.get()
        )
    }
}
