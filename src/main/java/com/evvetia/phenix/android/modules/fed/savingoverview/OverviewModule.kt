/*
 * Registers the saving overview screen: a fragment, its view model and six singletons, each bound
 * only to the interface in its single call, so callers must request that interface. With
 * createdAtStart false in SavingOverviewModules, the singletons are built on first request.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview

import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.SavingListLoader
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.SavingListSource
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.OutgoingUrlSource
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.SavingListRepository
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.SavingOverviewRepository
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.OverviewMarker
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object OverviewModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        with(module) {
            // Registered with factory rather than fragment, so every get returns a new fragment
            // instance.
            factory(definition = SavingOverviewFragmentFactory)
            viewModel(definition = OverviewViewModelFactory)
            single<SavingListLoader>(definition = OverviewLoadUseCaseFactory)
            single<SavingListSource>(definition = OverviewRefreshUseCaseFactory)
            single<OutgoingUrlSource>(definition = OverviewStockUseCaseFactory)
            single<SavingListRepository>(definition = OverviewRepositoryFactory)
            // Consumers must request SavingOverviewRepository, not ExternalAccountsRepository.
            single<SavingOverviewRepository>(definition = ExternalAccountRepositoryFactory)
            // OverviewMarker is the only key under which this instance can be fetched.
            single<OverviewMarker>(definition = CypherRepositoryFactory)
        }
    }
}
