package com.evvetia.phenix.android.modules.fed.navigation

import com.evvetia.phenix.android.modules.fed.navigation.presentation.viewmodels.PhenixActivityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves ten dependencies from the scope and ignores params. Any unregistered type makes
 * creation throw.
 */
object PhenixActivityViewModelDefinition :
    Function2<Scope, ParametersHolder, PhenixActivityViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PhenixActivityViewModel {
        return PhenixActivityViewModel(
            navigator = scope.get(),
            dispatcherService = scope.get(),
            resourceProvider = scope.get(),
            navigationConfiguration = scope.get(),
            catalogUpdater = scope.get(),
            badgeListSource = scope.get(),
            badgeRefreshSource = scope.get(),
            technicalLogger = scope.get(),
            navigationHolder = scope.get(),
            navigationViewData = scope.get()
        )
    }
}
