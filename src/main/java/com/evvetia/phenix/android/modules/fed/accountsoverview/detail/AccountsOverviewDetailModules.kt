/*
 * Builds the Koin dependency graph for the account detail screens: the account detail, an external
 * account detail, the recorded and upcoming transaction lists, and reconciliation. Fragments and
 * their view models are factories, so each request builds a fresh instance. Repositories, use
 * cases and item sources are singles, created on first request and then shared. A few view models
 * and one dialog state live in type-keyed scopes, so they exist only while a scope for that type
 * is open. Bindings resolve lazily, so one module may depend on another's binding as long as both
 * are loaded.
 */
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
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.AccountDetailCustomLabelSharedModel as CustomAccountLabelSharedModel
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
 * Keeps every module private and exposes them only through the combined list at the end.
 */
object AccountsOverviewDetailModules {

    private val accountDetailModule = module {

        // Fragments are factories, so each navigation to the screen gets a new instance rather
        // than a reused one.
        factory {
            AccountDetailFragment()
        }

        // Each injection builds a new view model. Its fifteen dependencies are looked up at that
        // moment, so a missing binding fails here, not at startup.
        factory(definition = AccountDetailFragmentViewModelDefinition)
        // Each single below binds an interface to a definition lambda, and callers must request
        // the interface type to get it. The instance is built on first lookup and then kept for
        // the life of the Koin container.
        single<DetailTabFilter>(definition = AccountDetailsDataSourceDefinition)
        single<AccountsOverviewConfiguration>(definition = FunctionalModuleProviderDefinition)
        single<FutureOperationRepository>(definition = ScheduledDebitsRepositoryDefinition)
        single<DetailRepository>(definition = DistriAccountRepositoryDefinition)
        single<OperationsRepository>(definition = PfmRepositoryDefinition)
        single<OperationsFlowRepository>(definition = CardsRepositoryDefinition)
        // The reconciliation scope declared in a different module can still resolve this
        // repository, because Koin looks bindings up at resolution time.
        single<ReconciliationRepository>(definition = ReconciliationRepositoryDefinition)
        single<AccountOperationsUseCase>(definition = AccountDetailsUseCaseDefinition)
        single<OperationsByAccountUseCase>(definition = RecordedTransactionsUseCaseDefinition)
        single<DetailAccountUseCase>(definition = BalanceUseCaseDefinition)
        // The instance exists only inside a scope opened for this type, and it is shared by
        // everything resolved from that scope. Resolving it with no scope open fails.
        scope<CustomAccountLabelSharedModel> {
            scoped(definition = AccountDetailHeaderViewModelDefinition)
        }

        scope<ManageExpenseViewModel> {
            scoped(definition = AccountDetailsTransactionsViewModelDefinition)
        }

        // The dialog state is built directly with no dependencies. A new scope therefore starts
        // with a fresh, default state.
        scope<ExpenseDialogState> {
            scoped {
                ExpenseDialogState()
            }
        }

        // The item source is shared, so any state it holds is visible to every screen that injects
        // it.
        single<DetailItemsSource>(definition = AccountDetailItemsDefinition)
    }

    /**
     * Kept as a separate module from the account detail bindings, so the external account types
     * can be loaded or dropped without touching the in-house ones.
     */
    private val externalAccountDetailModule: Module = module {
        factory {
            ExternalAccountDetailFragment()
        }

        factory(definition = ExternalAccountDetailViewModelDefinition)

        // The two repositories here are consumed by the use cases registered just below, which are
        // themselves singles. A repository is therefore built once, when its first use case is
        // built.
        single<AccountRepository>(definition = ExternalAccountRepositoryDefinition)

        single<DateRangeOperationsRepository>(definition = ExternalTransactionRepositoryDefinition)

        single<GetExternalAccountUseCase>(definition = GetExternalAccountDetailUseCaseDefinition)

        single<GetExternalAccountTransactionsUseCase>(definition = GetDebitsPrevusUseCaseDefinition)

        single<ExternalAccountUseCase>(definition = GetExternalTransactionsUseCaseDefinition)

        // One provider of the external account's fast actions is shared by every consumer.
        single<FastActionsSource>(definition = AccountItemDefinition)
    }

    /**
     * The holder is a single, while the view model is scoped, so a new reconciliation scope gets a
     * new view model but the same holder.
     */
    private val reconciliationModule = module {
        single<DetailHolder>(definition = LocalAccountRepositoryDefinition)
        scope<ReconciliationSharedModel> {
            scoped(definition = ReconciliationViewModelDefinition)
        }
    }

    /**
     * Holds only the fragment and its view model. Its other dependencies come from singles in the
     * account detail module.
     */
    private val recordedTransactionsModule = module {
        factory {
            RecordedTransactionsFragment()
        }

        // The four constructor arguments are resolved by their declared types. Changing a type
        // requires a matching binding.
        factory(definition = RecordedTransactionsViewModelDefinition)
    }

    /**
     * Holds only the fragment and its view model, both as factories.
     */
    private val upcomingTransactionsModule = module {
        factory {
            UpcomingTransactionsFragment()
        }

        factory(definition = UpcomingTransactionsViewModelDefinition)
    }

    /**
     * Callers load this list as a whole. Because every binding is resolved lazily, the order of
     * entries does not matter for cross-module lookups, but leaving a module out makes every
     * lookup that needs its bindings fail.
     */
    val modules = listOf(
        accountDetailModule,
        recordedTransactionsModule,
        upcomingTransactionsModule,
        reconciliationModule,
        externalAccountDetailModule
    )
}
