/*
 * Supplies Koin with the card overview configuration. It resolves the repository, imported under
 * an alias for CardOverviewModuleCatalog.ConfigurationRepository, from the scope and returns its
 * getConfiguration() result, whose real type is CardsOverviewConfiguration.
 */
package com.evvetia.core.data.axa

import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CardsOverviewConfiguration as CardConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog.ConfigurationRepository as CardOverviewProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CardOverviewSingleton : (Scope, ParametersHolder) -> CardConfiguration {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): CardConfiguration {
       return scope.get<CardOverviewProvider>().getConfiguration()
    }
}
