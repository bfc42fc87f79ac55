/*
 * Creates a NavToolbarViewModel whose only dependency, resourcesRepository, comes from the Koin
 * scope.
 */
package com.evvetia.phenix.android.modules.fed.navigation

import com.evvetia.phenix.android.modules.fed.navigation.presentation.viewmodels.NavToolbarViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NavigationStateViewModelDefinition : Function2<Scope, ParametersHolder, NavToolbarViewModel> {
    /**
     * The expression body lets the return type be inferred as NavToolbarViewModel.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = NavToolbarViewModel(
            resourcesRepository = scope.get()
    )
}
