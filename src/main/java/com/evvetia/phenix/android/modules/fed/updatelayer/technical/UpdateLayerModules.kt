/*
 * Registers Koin singletons for the availability and update handler interfaces, each built from
 * the container's ResourceProvider and TechnicalLogger.
 */
package com.evvetia.phenix.android.modules.fed.updatelayer.technical

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.AvailabilityHandler
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.technicalcatalog.UpdateHandler
import org.koin.dsl.module

object UpdateLayerModules {

    val modules = listOf(
        module {

            // Created on first request and then reused for every AvailabilityHandler lookup.
            single<AvailabilityHandler> {
                val monitor = get<TechnicalLogger>()
                val resourcesRepository = get<ResourceProvider>()
                TechnicalRemoteConfigInitializer(resourcesRepository, monitor)
            }

            // Because it is a single, one UpdateChecker is shared, so its Firebase references are
            // taken once, when it is first requested.
            single<UpdateHandler> {
                val resourcesRepository = get<ResourceProvider>()
                val monitor = get<TechnicalLogger>()
                UpdateChecker(resourcesRepository, monitor)
            }
        }
    )
}
