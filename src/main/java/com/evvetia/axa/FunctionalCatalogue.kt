/*
 * Supplies the app's navigation modules by resolving each one from Koin when the catalogue is
 * constructed. The list is built once in the property initialiser, and the same list comes back
 * from every getModules call. All eighteen module types must therefore already be registered in
 * Koin before a FunctionalCatalogue is created, since a Koin get with no matching definition
 * throws.
 */
package com.evvetia.axa

import com.evvetia.axolotl.android.common.interfaces.ModuleProvider
import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.ConsentPaymentModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.DashboardModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.DematerializationModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.IbanBicModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.ParametersModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.PaymentMobileModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.MenuModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.ProxyOverviewModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.SmiModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.SsoModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.core.functionalcatalog.modules.UpdateLayerModule
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Implementing KoinComponent gives the class the get extension against the global Koin instance,
 * and the catalogue initialiser relies on it.
 */
internal class FunctionalCatalogue : ModuleProvider, KoinComponent {

    /**
     * Built eagerly during construction; with(this) only makes the KoinComponent receiver explicit
     * for the get calls.
     */
    private val catalogue: List<NavigationModule> = with(this) {
        // Consumers see the modules in this order through getModules. The phenix NavigationModule
        // is fully qualified because its simple name clashes with the imported common
        // NavigationModule interface.
        listOf(
            get<DashboardModule>(),
            get<FunctionalCatalogModule>(),
            get<TransferModule>(),
            get<FunctionalModule>(),
            get<MenuModule>(),
            get<CardOverviewModuleCatalog>(),
            get<ParametersModule>(),
            get<CatalogModule>(),
            get<FunctionalCatalogModules>(),
            get<SsoModule>(),
            get<SmiModule>(),
            get<com.evvetia.phenix.android.core.functionalcatalog.modules.NavigationModule>(),
            get<DematerializationModule>(),
            get<ConsentPaymentModule>(),
            get<IbanBicModule>(),
            get<UpdateLayerModule>(),
            get<ProxyOverviewModule>(),
            get<PaymentMobileModule>(),
        )
    }

    /**
     * Returns the same list instance each time without resolving again, so Koin definitions
     * changed after construction are not reflected.
     */
    override fun getModules(): List<NavigationModule> = catalogue
}
