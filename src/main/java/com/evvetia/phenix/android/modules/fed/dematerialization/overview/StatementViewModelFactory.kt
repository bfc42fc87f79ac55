package com.evvetia.phenix.android.modules.fed.dematerialization.overview

import com.evvetia.phenix.android.core.functionalcatalog.modules.DematerializationModule
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.DematerializationStatementViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Fragment viewModel injection factory for [DematerializationStatementViewModel]
 */
val StatementViewModelFactory: Scope.(ParametersHolder) -> DematerializationStatementViewModel = {
    DematerializationStatementViewModel(
        get(),
        get(),
        get(),
        get(),
        get<DematerializationModule.DematerializationProvider>().getConfiguration(),
        get()
    )
}
