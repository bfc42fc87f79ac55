/*
 * Koin definition creating a ProxyOverviewItems with no dependencies; registered as scoped, it
 * runs once per named scope rather than per lookup.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.overview

import com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.presentation.ProxyOverviewItems
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ProxyPresenterFactory : (Scope, ParametersHolder) -> ProxyOverviewItems {

    override fun invoke(scope: Scope, parameter: ParametersHolder): ProxyOverviewItems {
        return ProxyOverviewItems()
    }

    companion object {
        @JvmField
        val instance = ProxyPresenterFactory()
    }
}
