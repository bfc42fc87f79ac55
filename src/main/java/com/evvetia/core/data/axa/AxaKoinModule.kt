/*
 * Binds thirteen distinct catalog types as Koin singles on a module passed in by the caller. Most
 * bindings delegate to definition objects or factories. Koin builds each single lazily on its
 * first request and then reuses it, so the order of these lines does not decide construction
 * order.
 */
package com.evvetia.core.data.axa

import com.evvetia.core.data.axa.core.CoreConfigProvider
import com.evvetia.phenix.android.core.functionalcatalog.ConfigurationProvider
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AuthenticationConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CoreConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.BudjetModuleProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog
import com.evvetia.phenix.android.core.functionalcatalog.modules.DashboardModule.DashboardProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalModule.ConfigurationProvider as FunctionalProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.ParametersModule.CatalogModuleR as ParametersProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.ProxyOverviewModule.ProxyOverviewProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule.TransferProvider

import org.koin.core.module.Module

class AxaKoinModule : (Module) -> Unit {
    // Registers the functional catalog singletons on the given module
    override fun invoke(module: Module) {
        with(module) {
            // This is the only binding built from an inline lambda rather than a definition
            // object.
            single<ConfigurationProvider> { FunctionalCatalogConfiguration() }
            single<CoreConfiguration>(definition = FunctionalCatalogSingleton)
            // CoreFactory and DashboardFactory are constructed here with the production
            // environment constant, so both bindings always receive that value from this module.
            single<CoreConfigProvider>(definition = CoreFactory(FunctionalCatalogConfiguration.ENVIRONMENT_PROD))
            single<AuthenticationConfiguration>(definition = FunctionalCatalogModuleSingleton)
            single<DashboardProvider>(definition = DashboardFactory(FunctionalCatalogConfiguration.ENVIRONMENT_PROD))
            single<FunctionalProvider>(definition = VirtualisFactory)
            single<CatalogModule.ConfigurationProvider>(definition = SavingFactory)
            single<ParametersProvider>(definition = ParametersFactory)
            // ActionProviderDefinition, CatalogFeatureDefinition and CatalogModuleDefinition look
            // up ProxyOverviewProvider, BudjetModuleProvider and
            // FunctionalCatalogModule.ConfigurationRepository, so those lookups fail unless this
            // module is loaded.
            single<ProxyOverviewProvider>(definition = ProxyFactory)
            single<TransferProvider>(definition = TransferModuleFactory)
            single<CardOverviewModuleCatalog.ConfigurationRepository>(definition = CardsModuleFactory)
            single<BudjetModuleProvider>(definition = BudjetConfigFactory)
            single<FunctionalCatalogModule.ConfigurationRepository>(definition = AccountsConfigFactory)
        }
    }
}
