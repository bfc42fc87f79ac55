package com.evvetia.phenix.android.modules.fed.savingoverview

import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.SavingListLoader
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.SavingListSource
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.OutgoingUrlSource
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.SavingListRepository
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.SavingOverviewRepository
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.domain.OverviewMarker
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation.SavingOverviewFragment
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation.SavingOverviewViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object OverviewModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        with(module) {
            // factory gives a new fragment on every request, so no two hosts share one instance.
            factory { SavingOverviewFragment() }
            // Each get() is resolved by parameter type, so every type must be declared in a loaded
            // module or creation fails at runtime.
            viewModel {
                SavingOverviewViewModel(
                    logger = get(),
                    coordinator = get(),
                    savingBalanceRepository = get(),
                    listRepository = get(),
                    outgoingUrmRepository = get(),
                    cypherRepository = get(),
                    dispatcherService = get()
                )
            }
            // Loader and source are separate singles, each bound only to its own interface.
            single<SavingListLoader> {
                LoadSavingListUseCase(
                    repository = get(),
                    getBalance = get()
                )
            }
            single<SavingListSource> {
                RefreshListContractUseCase(
                    repository = get(),
                    getBalance = get()
                )
            }
            single<OutgoingUrlSource> {
                GetOutgoingUrlUseCase(
                    outgoingUrmRepository = get(),
                    paramsProvider = get()
                )
            }
            // The binding uses the declared interface only. Asking for the implementation class
            // itself resolves nothing.
            single<SavingListRepository> {
                SavingOverviewRepositoryImpl(
                    distriSavingApi = get(),
                    distrimoneyApi = get(),
                    mediaListApi = get(),
                    personInformationApi = get()
                )
            }
            // Consumers must request SavingOverviewRepository, not ExternalAccountRepositoryImpl.
            single<SavingOverviewRepository> {
                ExternalAccountRepositoryImpl(
                    externalAccountApi = get(),
                )
            }
            // This is only reachable as OverviewMarker.
            single<OverviewMarker> {
                CypherRepositoryImpl(
                    logger = get()
                )
            }
        }
    }
}
