package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AccountsOverviewConfiguration
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.DetailTabFilter
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.FutureOperationRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.OperationsRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.OperationsFlowRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.AccountRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.DateRangeOperationsRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.DetailRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.AccountOperationsUseCase
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.OperationsByAccountUseCase
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.impl.DetailAccountUseCase
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.impl.GetExternalAccountUseCase
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.impl.GetExternalAccountTransactionsUseCase
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.impl.ExternalAccountUseCase
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.repositories.DetailHolder
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.items.DetailItemsSource
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.items.FastActionsSource
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.CustomAccountLabelSharedModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.ManageExpenseViewModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.ExpenseDialogState
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.AccountDetailFragmentViewModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.views.AccountDetailFragment
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.views.ExternalAccountDetailFragment
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.ExternalAccountDetailFragmentViewModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.recorded.RecordedTransactionsFragment
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.recorded.RecordedTransactionsFragmentViewModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.upcoming.UpcomingTransactionsFragment
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.upcoming.UpcomingTransactionsFragmentViewModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.domain.ReconciliationRepository
import com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.presentation.ReconciliationSharedModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin definitions for the account detail screens. Each get() below is resolved by the parameter's
 * declared type, so every type it asks for must be bound in a loaded module.
 */
object AccountsOverviewDetailModules {

    private val accountDetailModule = module {

        // factory gives a new fragment on every request. A cached fragment instance must not be
        // reattached.
        factory {
            AccountDetailFragment()
        }

        // Each injection builds a new view model. Its eleven dependencies are looked up at that
        // moment, so a missing binding fails here, not at startup.
        factory {
            AccountDetailFragmentViewModel(
                getTriggeredFutureOperationsOptionUseCase = get(),
                getPaymentsHistoryEnabledOptionUseCase = get(),
                getManageAccountThresholdOptionUseCase = get(),
                getMyCardsAccountsUseCase = get(),
                getPendingDebitsUseCase = get(),
                detailAccountUseCase = get(),
                detailRepository = get(),
                reloadAccountsUseCase = get(),
                getAccountsUseCase = get(),
                getPfmOperations = get(),
                accountsOverviewConfiguration = get()
            )
        }
        // One filter instance is shared by every screen that injects it, so a tab selection made
        // in one place is seen by the others.
        single<DetailTabFilter> { DetailTabFilter() }
        // The configuration is read once, at first resolution, and then kept. Later changes
        // returned by the provider are not picked up.
        single<AccountsOverviewConfiguration> { FunctionalModuleProvider.getModuleConfiguration() }
        single<FutureOperationRepository> { ScheduledDebitsRepository() }
        single<DetailRepository> { DistriAccountRepository() }
        single<OperationsRepository> { PfmRepository.get() }
        single<OperationsFlowRepository> { CardsRepository.get() }
        single<ReconciliationRepository> { ReconciliationRepository() }
        single<AccountOperationsUseCase> {
            AccountDetailsUseCase(
                detailRepository = get(),
                operationsRepository = get()
            )
        }
        single<OperationsByAccountUseCase> {
            RecordedTransactionsUseCase(
                operationsFlowRepository = get(),
                operationRepository = get(),
                distriAccountRepository = get()
            )
        }
        single<DetailAccountUseCase> {
            BalanceUseCase(
                sessionManager = get(),
                distriAccountRepository = get()
            )
        }
        // scoped yields one instance per open scope of this type. Consumers sharing that scope
        // share the label state, and it is released when the scope closes.
        scope<CustomAccountLabelSharedModel> {
            scoped {
                CustomAccountLabelSharedModel()
            }
        }

        scope<ManageExpenseViewModel> {
            scoped {
                ManageExpenseViewModel()
            }
        }

        scope<ExpenseDialogState> {
            scoped {
                ExpenseDialogState()
            }
        }

        single<DetailItemsSource> {
            AccountDetailItems(
                getOperationsTypeLabelResourceUseCase = get()
            )
        }
    }

    private val externalAccountDetailModule: Module = module {
        factory {
            ExternalAccountDetailFragment()
        }

        factory {
            ExternalAccountDetailFragmentViewModel(
                accountRepository = get(),
                dateRangeOperationsRepository = get(),
                getExternalAccountUseCase = get(),
                getExternalAccountTransactionsUseCase = get(),
                reloadAccountsUseCase = get(),
                getExternalTransactionsUseCase = get()
            )
        }

        // The session remote returned at first resolution is kept for the repository's whole
        // lifetime, because single runs this block only once.
        single<AccountRepository> { ExternalAccountRepository(FedModule.getSessionRemote()) }

        single<DateRangeOperationsRepository> {
            // This also receives whatever session remote exists at its own first resolution.
            ExternalTransactionRepository(FedModule.getSessionRemote())
        }

        single<GetExternalAccountUseCase> {
            GetExternalAccountDetailUseCase(
                accountRepository = get()
            )
        }

        single<GetExternalAccountTransactionsUseCase> {
            GetDebitsPrevusUseCase(
                dateRangeOperationsRepository = get()
            )
        }

        single<ExternalAccountUseCase> {
            GetExternalTransactionsUseCase(
                getExternalAccountUseCase = get(),
                getExternalAccountTransactionsUseCase = get()
            )
        }

        // FastActions is bound as an existing object, so Koin never constructs it and every
        // consumer gets that same object.
        single<FastActionsSource> {
            FastActions
        }
    }

    private val reconciliationModule = module {
        // The reconciliation flow reads its account data through the DetailHolder contract, which
        // is bound here to the local repository.
        single<DetailHolder> { LocalAccountRepository() }
        scope<ReconciliationSharedModel> {
            scoped {
                ReconciliationSharedModel()
            }
        }
    }

    private val recordedTransactionsModule = module {
        factory {
            RecordedTransactionsFragment()
        }

        factory {
            // The single constructor argument is resolved by its declared type. Changing that type
            // requires a matching binding.
            RecordedTransactionsFragmentViewModel(get())
        }
    }

    private val upcomingTransactionsModule = module {
        factory {
            UpcomingTransactionsFragment()
        }

        factory {
            UpcomingTransactionsFragmentViewModel(get())
        }
    }

    /**
     * Only the modules in this list are exposed. A new private module stays unused until it is
     * added here.
     */
    val modules = listOf(
        accountDetailModule,
        recordedTransactionsModule,
        upcomingTransactionsModule,
        reconciliationModule,
        externalAccountDetailModule
    )
}
