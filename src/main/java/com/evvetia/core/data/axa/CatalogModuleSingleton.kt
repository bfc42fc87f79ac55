/*
 * Resolves CatalogModule's ConfigurationProvider from the Koin scope and returns its
 * configuration. Behind the CatalogModuleConfiguration alias, that configuration is a
 * SavingOverviewConfiguration. Passed parameters are not read.
 */
package com.evvetia.core.data.axa

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.SavingOverviewConfiguration as CatalogModuleConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule.ConfigurationProvider as CatalogModuleProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CatalogModuleSingleton : (Scope, ParametersHolder) -> CatalogModuleConfiguration {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): CatalogModuleConfiguration {
       return scope.get<CatalogModuleProvider>().getConfiguration()
   }
}
