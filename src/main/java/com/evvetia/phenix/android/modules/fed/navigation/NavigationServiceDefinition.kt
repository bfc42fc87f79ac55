/*
 * Builds a NavigationCoordinator from a router, a context, a navigator and an activity holder, all
 * four resolved from the Koin scope.
 */
package com.evvetia.phenix.android.modules.fed.navigation

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NavigationServiceDefinition :
    Function2<Scope, ParametersHolder, NavigationCoordinator> {
    override fun invoke(scope: Scope, params: ParametersHolder): NavigationCoordinator {
        // Each scope.get() is resolved by the parameter's type.
        return NavigationCoordinator(
            router = scope.get(),
            context = scope.get(),
            navigator = scope.get(),
            activityHolder = scope.get()
        )
    }
}
