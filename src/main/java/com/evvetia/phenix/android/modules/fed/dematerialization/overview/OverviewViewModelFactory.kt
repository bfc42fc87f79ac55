package com.evvetia.phenix.android.modules.fed.dematerialization.overview

import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.DematerializationOverviewFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Fragment viewModel injection factory for [DematerializationOverviewFragmentViewModel]
 */
val OverviewViewModelFactory: Scope.(ParametersHolder) -> DematerializationOverviewFragmentViewModel = {
    DematerializationOverviewFragmentViewModel(
        get(),
        get()
    )
}
