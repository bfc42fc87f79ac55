/*
 * Declares the Koin module for the SMI feature: the coordinator and module are singletons, while
 * fragments and view models are built anew on each request.
 */
package com.evvetia.phenix.android.modules.fed.smi

import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import org.koin.core.module.Module
import org.koin.dsl.module

object SmiModules {
    val modules: List<Module> = listOf(
        module {
            single<SmiCoordinator>(definition = SmiCoordinatorFactory)
            // Bound to the core SmiModule interface, so lookups must ask for that type.
            single<com.evvetia.phenix.android.core.functionalcatalog.modules.SmiModule>(definition = SmiModuleFactory)

            factory(definition = SmiFragmentFactory)
            factory(definition = FeatureNotAllowedFragmentFactory)

            factory(definition = SmiViewModelFactory)
            factory(definition = FeatureNotAllowedViewModelFactory)
        }
    )
}
