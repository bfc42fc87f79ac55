/*
 * Bundles a single Koin module declaring singletons for four API interfaces, each produced by a
 * provider object passed as its definition function. Koin builds each API on first injection and
 * then hands out that same instance for the rest of the container's life.
 */
package com.evvetia.phenix.android.core.api.data.virtualis

import com.evvetia.phenix.android.core.api.data.virtualis.api.CardsFlagsApi
import com.evvetia.phenix.android.core.api.data.virtualis.api.CartesRellesApi
import com.evvetia.phenix.android.core.api.data.virtualis.api.CartesVirtuellesApi
import com.evvetia.phenix.android.core.api.data.virtualis.api.VisuelApi
import org.koin.core.module.Module
import org.koin.dsl.module

object KoinModuleApiVirtualis {
    val modules: List<Module> = listOf(
        module {

            // Each binding is typed explicitly and unqualified, so consumers inject these APIs by
            // interface type alone.
            single<CardsFlagsApi>(definition = CardsFlagsApiProvider)
            single<CartesRellesApi>(definition = CartesRellesApiProvider)
            single<CartesVirtuellesApi>(definition = CartesVirtuellesApiProvider)
            single<VisuelApi>(definition = VisuelApiProvider)
        }
    )
}
