/*
 * Declares the Koin module that binds four consent-related interfaces to the Didomi definitions,
 * each as a singleton created on first request.
 */
package com.evvetia.axolotl.android.monitoring

import com.evvetia.axolotl.android.common.technicalcatalog.FlagSupplier
import com.evvetia.axolotl.android.common.technicalcatalog.MapListener
import com.evvetia.axolotl.android.common.technicalcatalog.MapReceiver
import com.evvetia.axolotl.android.common.technicalcatalog.MapSink
import org.koin.core.module.Module
import org.koin.dsl.module

object MonitoringModules {

    /**
     * Each single<T> registers the definition's result under interface T only, so consumers must
     * ask for MapReceiver, MapListener, FlagSupplier or MapSink rather than the concrete Didomi
     * types.
     */
    val module: Module = module {
        single<MapReceiver>(definition = DidomiConsentDefinition)
        single<MapListener>(definition = DidomiActivityConsentDefinition)

        single<FlagSupplier>(definition = DidomiCoreConsentDefinition)
        single<MapSink>(definition = DidomiConsentWithActivityDefinition)

    }

    /**
     * Mirrors the public module's four bindings but points them at the EmptyConsentDefinition
     * objects, and it is kept private.
     */
    private val CatalogModuleDefinitionAlt = module {
        single<MapReceiver>(definition = EmptyConsentDefinitionA)
        single<MapListener>(definition = EmptyConsentDefinitionD)

        single<FlagSupplier>(definition = EmptyConsentDefinitionB)
        single<MapSink>(definition = EmptyConsentDefinitionC)

    }
}
