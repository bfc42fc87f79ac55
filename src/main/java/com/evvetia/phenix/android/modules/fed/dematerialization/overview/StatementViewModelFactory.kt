package com.evvetia.phenix.android.modules.fed.dematerialization.overview

import com.evvetia.phenix.android.core.functionalcatalog.modules.DematerializationModule
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.DematerializationOverviewViewModel3
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Fragment viewModel injection factory for [DematerializationOverviewViewModel3]
 */
val StatementViewModelFactory: Scope.(ParametersHolder) -> DematerializationOverviewViewModel3 = {
    DematerializationOverviewViewModel3(
        get(),
        get(),
        get(),
        get(),
        get<DematerializationModule.DematerializationProvider>().getConfiguration(),
        get()
    )
}
