/*
 * Koin factory for SavingOverviewViewModel, resolving its first ten arguments from the scope by
 * inferred type.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview

import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation.SavingOverviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The final argument is the result of ConfigurationProvider.getConfiguration(), called once at
 * construction rather than passing the provider.
 */
val OverviewViewModelFactory: Scope.(ParametersHolder) -> SavingOverviewViewModel = {
    SavingOverviewViewModel(
        this.get(),
        this.get(),
        this.get(),
        this.get(),
        this.get(),
        this.get(),
        this.get(),
        this.get(),
        this.get(),
        this.get(),
        this.get<CatalogModule.ConfigurationProvider>().getConfiguration()
    )
}
