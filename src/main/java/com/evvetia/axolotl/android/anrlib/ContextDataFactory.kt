package com.evvetia.axolotl.android.anrlib

import com.evvetia.axolotl.android.anrlib.data.ContextHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ContextDataFactory : (Scope, ParametersHolder) -> ContextHolder {
    override fun invoke(p1: Scope, p2: ParametersHolder): ContextHolder {
        // Wraps the single dependency resolved from the scope in a ContextHolder.
        return ContextHolder(
            p1.get()
        )
    }
}
