/*
 * Builds the proxy overview repository for Koin: invoke ignores the definition parameters and
 * wraps the DistriAccountApi resolved from the calling scope in a ProxyAccountsOverviewRepository.
 * The instance is exposed as a JvmField so module definitions can pass it directly.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.overview

import com.evvetia.phenix.android.core.api.data.distriaccount.api.DistriAccountApi
import com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.data.ProxyAccountsOverviewRepository
import com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.domain.ProxyOverviewRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ProxyDataSourceFactory : (Scope, ParametersHolder) -> ProxyOverviewRepository {

    override fun invoke(scope: Scope, parameter: ParametersHolder): ProxyOverviewRepository {
        return ProxyAccountsOverviewRepository(
            scope.get<DistriAccountApi>()
        )
    }

    companion object {
        @JvmField
        val instance = ProxyDataSourceFactory()
    }
}
