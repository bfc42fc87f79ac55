/*
 * Builds a NetworkErrorViewModel from an activity holder and a resource repository, both resolved
 * from the Koin scope.
 */
package com.evvetia.phenix.android.modules.fed.navigation

import com.evvetia.phenix.android.modules.fed.navigation.presentation.network.NetworkErrorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NetworkViewModelDefinition : Function2<Scope, ParametersHolder, NetworkErrorViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): NetworkErrorViewModel {
        // If either type is not registered in the scope, scope.get() throws and the view model is
        // not created.
        return NetworkErrorViewModel(
            activityHolder = scope.get(),
            resourceRepository = scope.get()
        )
    }
}
