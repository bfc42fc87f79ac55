/*
 * Assembles the proxy overview use case from three Koin-resolved dependencies: the proxy
 * repository, the amount repository and the dispatcher service. The scope serves only for lookup
 * and the parameters are ignored.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.overview

import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.domain.ProxyOverviewRepository
import com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.domain.ProxyOverviewUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.domain.usecase.ProxyAccountsOverviewGetProxyAccountsUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.common.domain.AmountRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ProxyUseCaseFactory : (Scope, ParametersHolder) -> ProxyOverviewUseCase {

    override fun invoke(scope: Scope, parameter: ParametersHolder): ProxyOverviewUseCase {
        // Arguments are positional and must follow the constructor order; a missing Koin
        // definition for any of the three makes this throw when the use case is first requested.
        return ProxyAccountsOverviewGetProxyAccountsUseCase(
            scope.get<ProxyOverviewRepository>(),
            scope.get<AmountRepository>(),
            scope.get<IDispatcherService>()
        )
    }

    companion object {
        @JvmField
        val instance = ProxyUseCaseFactory()
    }
}
