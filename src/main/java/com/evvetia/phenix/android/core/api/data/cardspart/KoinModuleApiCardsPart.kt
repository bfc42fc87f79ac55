package com.evvetia.phenix.android.core.api.data.cardspart

import com.evvetia.phenix.android.core.api.data.cardspart.api.CardsPartApi
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Get the Api Cards Part Koin module.
 */
object KoinModuleApiCardsPart {

    /**
     * A single instance per Koin container, so the provider, and the client module it loads, runs
     * once, on the first request for CardsPartApi.
     */
    val modules: List<Module> = listOf(
        module {

            // Api Cards Part
            single<CardsPartApi> { CardsPartApiProvider(this) }
        }
    )
}
