package com.evvetia.phenix.android.modules.fed.dematerialization.overview

import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.DematerializationOverviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Fragment viewModel injection factory for [DematerializationOverviewViewModel]
 */
val ContractViewModelFactory: Scope.(ParametersHolder) -> DematerializationOverviewViewModel = {
    DematerializationOverviewViewModel(
        get(),
        get(),
        get(),
        get()
    )
}
