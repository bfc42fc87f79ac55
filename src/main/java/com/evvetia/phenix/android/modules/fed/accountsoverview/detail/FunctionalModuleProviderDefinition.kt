/*
 * Koin definition that produces AccountsOverviewConfiguration by asking the scope's
 * FunctionalCatalogModule.ConfigurationRepository for it.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AccountsOverviewConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FunctionalModuleProviderDefinition : (Scope, ParametersHolder) -> AccountsOverviewConfiguration {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AccountsOverviewConfiguration =
        with(scope) {
            // getConfiguration runs each time this definition is invoked, so the result is
            // whatever that repository returns at that moment.
            get<FunctionalCatalogModule.ConfigurationRepository>().getConfiguration()
        }
}
