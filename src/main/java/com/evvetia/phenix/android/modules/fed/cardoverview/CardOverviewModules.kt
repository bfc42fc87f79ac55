/*
 * Builds the Koin module list for card overview: the ceiling modules, then the card modules, then
 * one module that registers the coordinator, this module's catalog handler and its configuration.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview

import com.evvetia.phenix.android.core.functionalcatalog.modules.CardOverviewModuleCatalog
import com.evvetia.phenix.android.modules.fed.cardoverview.card.CardOverviewModules
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.CeilingModules
import org.koin.core.module.Module
import org.koin.dsl.module

val cardModules: List<Module> = CardOverviewModules.modules

val ceilingModules: List<Module> = CeilingModules.modules

val cardOverviewModules: List<Module> = ceilingModules + (cardModules + listOf(module {
    single {
        // Koin resolves each get() by the constructor parameter type, so all five dependencies
        // must be registered in some loaded module.
        CardOverviewCoordinator(get(), get(), get(), get(), get())
    }
    single<CardOverviewModuleCatalog> {
        CardOverviewTargetHandler(
            coordinator = get()
        )
    }
    single {
        // The configuration is read from the repository once, on first request, and then kept as a
        // singleton.
        get<CardOverviewModuleCatalog.ConfigurationRepository>().getConfiguration()
    }
}))
