/*
 * Registers the factory as a Koin singleton for DistriSavingApi, so one instance is built lazily
 * on first request.
 */
package com.evvetia.phenix.android.core.api.data.distrisaving

import com.evvetia.phenix.android.core.api.data.distrisaving.api.DistriSavingApi
import org.koin.core.module.Module

internal object DistriSavingApiDefinition {
    val definitionInstance: Module.() -> Unit = {
        single<DistriSavingApi>(
            definition = DistriSavingApiFactory.factoryInstance
        )
    }
}
