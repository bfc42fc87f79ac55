/*
 * Koin definition that looks up ProxyOverviewProvider in the calling scope and returns its
 * configuration as Any, ignoring holder parameters.
 */
package com.evvetia.core.data.axa

import com.evvetia.phenix.android.core.functionalcatalog.modules.ProxyOverviewModule.ProxyOverviewProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActionProviderDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        return scope.get<ProxyOverviewProvider>().configuration
    }
}
