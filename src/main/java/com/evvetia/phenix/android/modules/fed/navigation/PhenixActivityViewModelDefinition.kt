/*
 * Assembles a PhenixActivityViewModel from ten dependencies, all resolved from the Koin scope by
 * type, including the navigator, dispatchers, configuration, message and badge actions, and a view
 * model manager.
 */
package com.evvetia.phenix.android.modules.fed.navigation

import com.evvetia.phenix.android.modules.fed.navigation.presentation.viewmodels.PhenixActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PhenixActivityViewModelDefinition :
    Function2<Scope, ParametersHolder, PhenixActivityViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PhenixActivityViewModel {
        // All ten arguments are named, so each resolved value lands on its own parameter. One
        // unregistered type makes the matching scope.get() throw, so construction fails as a
        // whole.
        return PhenixActivityViewModel(
            navigator = scope.get(),
            dispatchers = scope.get(),
            resourcesRepository = scope.get(),
            configuration = scope.get(),
            notificationPushAction = scope.get(),
            getMessagesUseCase = scope.get(),
            badgeResetReadMessages = scope.get(),
            monitor = scope.get(),
            viewModelManager = scope.get(),
            navigation = scope.get()
        )
    }
}
