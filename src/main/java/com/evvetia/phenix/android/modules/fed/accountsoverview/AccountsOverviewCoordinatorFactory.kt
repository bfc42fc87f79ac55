/*
 * Koin definition that builds the coordinator from the current scope.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
object AccountsOverviewCoordinatorFactory :
    (Scope, ParametersHolder) -> AccountsOverviewCoordinator {

    override fun invoke(scope: Scope, params: ParametersHolder): AccountsOverviewCoordinator {
        // Each scope.get() is typed by its constructor parameter in order, so all six dependencies
        // must be registered in Koin or creation fails.
        return AccountsOverviewCoordinator(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
