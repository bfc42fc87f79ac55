/*
 * Builds a NavigationViewData from a resource repository and the phenixNavigationItems, both
 * resolved from the Koin scope by type.
 */
package com.evvetia.phenix.android.modules.fed.navigation

import com.evvetia.phenix.android.modules.fed.navigation.presentation.NavigationViewData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NavigationViewDataDefinition :
    Function2<Scope, ParametersHolder, NavigationViewData> {
    override fun invoke(scope: Scope, params: ParametersHolder): NavigationViewData {
        // Neither argument is built here; both are whatever instances the scope already provides.
        return NavigationViewData(
            resourceRepository = scope.get(),
            phenixNavigationItems = scope.get()
        )
    }
}
