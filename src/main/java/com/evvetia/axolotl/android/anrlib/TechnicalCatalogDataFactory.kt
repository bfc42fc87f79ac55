package com.evvetia.axolotl.android.anrlib

import com.evvetia.axolotl.android.anrlib.data.UserAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TechnicalCatalogDataFactory : (Scope, ParametersHolder) -> UserAction {

    override fun invoke(p1: Scope, p2: ParametersHolder): UserAction {
        // Produces a UserAction from two dependencies resolved by type from the scope.
        return UserAction(
            p1.get(),
            p1.get()
        )
    }
}
