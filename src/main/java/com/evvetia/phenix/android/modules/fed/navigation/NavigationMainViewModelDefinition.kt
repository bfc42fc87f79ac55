/*
 * Assembles a NavigationViewModel by resolving all eight of its constructor dependencies from the
 * Koin scope, each matched by the type of the parameter it fills.
 */
package com.evvetia.phenix.android.modules.fed.navigation

import com.evvetia.phenix.android.modules.fed.navigation.presentation.viewmodels.NavigationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NavigationMainViewModelDefinition :
    Function2<Scope, ParametersHolder, NavigationViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): NavigationViewModel {
        // Named arguments bind each resolved value to its parameter. Any dependency missing from
        // the scope makes its scope.get() throw, so no view model is created.
        return NavigationViewModel(
            navigationCoordinator = scope.get(),
            resourcesRepository = scope.get(),
            dispatchers = scope.get(),
            activitySupplier = scope.get(),
            dsp2Action = scope.get(),
            cipherRepository = scope.get(),
            anrlib = scope.get(),
            monitor = scope.get()
        )
    }
}
