/*
 * Koin definition returning a new ProxyAccountsOverviewFragment on every call, ignoring scope and
 * parameters; registered as a factory, so each lookup gets a fresh fragment.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.overview

import com.evvetia.phenix.android.modules.axa.dashboard.overview.proxy.presentation.ProxyAccountsOverviewFragment
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ProxyFragmentFactory : (Scope, ParametersHolder) -> ProxyAccountsOverviewFragment {

    override fun invoke(scope: Scope, parameter: ParametersHolder): ProxyAccountsOverviewFragment {
        return ProxyAccountsOverviewFragment()
    }

    companion object {
        @JvmField
        val instance = ProxyFragmentFactory()
    }
}
