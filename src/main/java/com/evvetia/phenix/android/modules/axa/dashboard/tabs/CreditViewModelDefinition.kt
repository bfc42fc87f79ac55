/*
 * Builds a new credit tab view model on every factory request from the dashboard coordinator, the
 * CreditsStream single, the dispatcher service and the resource provider, all resolved from the
 * Koin scope. Each view model gets its own instance, but all of them share one CreditsStream.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.axa.dashboard.DashboardCoordinator
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.domain.CreditsStream
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.presentation.TabCreditFragmentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CreditViewModelDefinition :
    (Scope, ParametersHolder) -> TabCreditFragmentViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        TabCreditFragmentViewModel(
            coordinator = scope.get<DashboardCoordinator>(),
            getCreditsUseCase = scope.get<CreditsStream>(),
            dispatcherService = scope.get<IDispatcherService>(),
            resourcesRepository = scope.get<ResourceProvider>()
        )
}
