/*
 * Resolves ConfigurationProvider from the Koin scope and returns its CoreConfiguration. That is
 * the type AuthentFactory, DashboardFactory and the other factories request with
 * scope.get<CoreConfiguration>().
 */
package com.evvetia.core.data.axa

import com.evvetia.phenix.android.core.functionalcatalog.ConfigurationProvider
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CoreConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FunctionalCatalogSingleton : (Scope, ParametersHolder) -> CoreConfiguration {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): CoreConfiguration {
       return scope.get<ConfigurationProvider>().getConfiguration()
    }
}
