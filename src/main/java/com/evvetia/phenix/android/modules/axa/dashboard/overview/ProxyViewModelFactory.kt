/*
 * Builds the proxy accounts overview view model by resolving six collaborators from the Koin
 * scope: the dashboard coordinator, dispatcher, resource provider, the two account use cases and
 * the proxy overview use case. Registered as a factory, it yields a new view model per lookup,
 * while the proxy use case it receives is the shared single.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.overview

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.axa.dashboard.DashboardCoordinator
import com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.domain.ProxyOverviewUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.presentation.ProxyAccountsOverviewFragmentViewModel
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.domain.AccountLabelUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.domain.AccountsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ProxyViewModelFactory : (Scope, ParametersHolder) -> ProxyAccountsOverviewFragmentViewModel {

    override fun invoke(scope: Scope, parameter: ParametersHolder): ProxyAccountsOverviewFragmentViewModel {
        // Arguments are positional, so any reordering must match the view model constructor; an
        // unresolved type throws when the view model is requested.
        return ProxyAccountsOverviewFragmentViewModel(
            scope.get<DashboardCoordinator>(),
            scope.get<IDispatcherService>(),
            scope.get<ResourceProvider>(),
            scope.get<AccountsUseCase>(),
            scope.get<AccountLabelUseCase>(),
            scope.get<ProxyOverviewUseCase>()
        )
    }

    companion object {
        @JvmField
        val instance = ProxyViewModelFactory()
    }
}
