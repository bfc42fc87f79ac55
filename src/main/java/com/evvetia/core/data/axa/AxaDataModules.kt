/*
 * Registers Koin singletons that bind the catalog's menu, navigation, parameter and feature
 * configuration types to their providers, all inside one module exposed as a list. Koin builds
 * each binding on its first request and then reuses it for the life of the container. Most
 * bindings hand Koin a named definition object. Three call a definition with the scope and
 * parameters and cast the result. One resolves another binding and takes its configuration from
 * it.
 */
package com.evvetia.core.data.axa

import com.evvetia.axolotl.android.anrlib.utils.anrlib.v2.ProfilePresentationConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AccountsOverviewConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.BudjetConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CardsOverviewConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.DashboardConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.DematerializationConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.IbanBicConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.MenuConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.NavigationConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.ParameterConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.ProxyConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.SavingOverviewConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.TransferConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.VirtualisConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.DematerializationModule.DematerializationProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.IbanBicModule.IbanBicProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule.MenuActions
import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule.MenuProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.ParametersModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.NavigationModule.NavigationProvider
import com.evvetia.phenix.android.core.functionalcatalog.modules.ParametersModule.ParametersMenu
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The list is built once, when the object is first accessed, and holds a single module.
 */
object AxaDataModules {
    val modules: List<Module> = listOf(
        module {
            // A named definition must have the type Scope.(ParametersHolder) -> T. Koin calls it
            // on the first get and caches what it returns.
            single<DematerializationProvider>(definition = DematerializationDefinition)
            single<IbanBicProvider>(definition = IbanBicDefinition)
            single<MenuProvider>(definition = MenuDefinition)
            single<NavigationProvider>(definition = NavigationDefinition)
            single<ParametersMenu>(definition = ParametersDefinition)
            single<MenuActions>(definition = MenuProviderDefinition)
            // CatalogModuleDefinition is called with the resolving scope and the parameters. If
            // its result does not implement AccountsOverviewConfiguration, the first get throws
            // ClassCastException.
            single<AccountsOverviewConfiguration> { CatalogModuleDefinition(this, it) as AccountsOverviewConfiguration }
            // Uses the same call-and-cast pattern, so the result of CatalogFeatureDefinition must
            // implement BudjetConfiguration.
            single<BudjetConfiguration> { CatalogFeatureDefinition(this, it) as BudjetConfiguration }
            single<CardsOverviewConfiguration> (definition = CardOverviewSingleton)
            single<DashboardConfiguration> (definition = DashboardSingleton)
            single<DematerializationConfiguration>(definition = DematerializationSingleton)
            single<IbanBicConfiguration> (definition = IbanBicSingleton)
            single<MenuConfiguration> (definition = MenuSingleton)
            single<NavigationConfiguration> (definition = NavigationSingleton)
            // Resolves CatalogModuleR from the same container, so that binding must be loaded too
            // or resolution fails. The value returned by configuration() is then cached as this
            // singleton.
            single<ParameterConfiguration> (definition = { get<ParametersModule.CatalogModuleR>().configuration() })
            single<SavingOverviewConfiguration> (definition = CatalogModuleSingleton)
            single<TransferConfiguration> (definition = TransferSingleton)
            single<VirtualisConfiguration> (definition = FunctionalModuleSingleton)
            // Uses the same call-and-cast pattern, so the result of ActionProviderDefinition must
            // implement ProxyConfiguration.
            single<ProxyConfiguration>  { ActionProviderDefinition(this, it) as ProxyConfiguration }
            single<ProfilePresentationConfiguration> (definition = ProfilConfigurationDefinition)
        }
    )
}
