/*
 * Builds a fresh account tab view model on each factory request, resolving its coordinator,
 * dispatcher service, resource provider and two use cases from the Koin scope. Because the use
 * cases are singles, every view model built here shares the same instances and, through them, the
 * same repository.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.axa.dashboard.DashboardCoordinator
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.domain.AccountLabelUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.domain.AccountsUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.presentation.TabAccountFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountViewModelDefinition :
    (Scope, ParametersHolder) -> TabAccountFragmentViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        TabAccountFragmentViewModel(
            coordinator = scope.get<DashboardCoordinator>(),
            dispatcherService = scope.get<IDispatcherService>(),
            resourcesRepository = scope.get<ResourceProvider>(),
            getAccountsUseCase = scope.get<AccountsUseCase>(),
            getSsoStockCypherUseCase = scope.get<AccountLabelUseCase>()
        )
}
