/*
 * Koin definition that builds UpcomingTransactionsFragmentViewModel from the scope's coordinator,
 * resource provider, dispatcher service, accounts-overview configuration and
 * OperationsByAccountUseCase. The parameters holder is never read.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AccountsOverviewConfiguration
import com.evvetia.phenix.android.modules.fed.accountsoverview.AccountsOverviewCoordinator
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.OperationsByAccountUseCase
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.upcoming.UpcomingTransactionsFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UpcomingTransactionsViewModelDefinition : (Scope, ParametersHolder) -> UpcomingTransactionsFragmentViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpcomingTransactionsFragmentViewModel =
        with(scope) {
            // The configuration comes from whatever AccountsOverviewConfiguration binding the
            // scope has. The use case comes through its interface, which is the type
            // RecordedTransactionsUseCaseDefinition returns. The five arguments are positional and
            // must follow the constructor's order.
            UpcomingTransactionsFragmentViewModel(
                get<AccountsOverviewCoordinator>(),
                get<ResourceProvider>(),
                get<IDispatcherService>(),
                get<AccountsOverviewConfiguration>(),
                get<OperationsByAccountUseCase>()
            )
        }
}
