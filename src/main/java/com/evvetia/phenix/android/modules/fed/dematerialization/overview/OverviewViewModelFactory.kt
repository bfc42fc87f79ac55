package com.evvetia.phenix.android.modules.fed.dematerialization.overview

import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.DematerializationOverviewPageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Fragment viewModel injection factory for [DematerializationOverviewPageViewModel]
 */
val OverviewViewModelFactory: Scope.(ParametersHolder) -> DematerializationOverviewPageViewModel = {
    DematerializationOverviewPageViewModel(
        get(),
        get()
    )
}
