/*
 * Koin definition function that builds a UserAction from two dependencies resolved from the scope
 * by the types of its constructor parameters; parameters go unused.
 */
package com.evvetia.axolotl.android.anrlib

import com.evvetia.axolotl.android.anrlib.data.UserAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TechnicalCatalogDataFactory : (Scope, ParametersHolder) -> UserAction {

    override fun invoke(scope: Scope, parameters: ParametersHolder): UserAction {
        return UserAction(
            scope.get(),
            scope.get()
        )
    }
}
