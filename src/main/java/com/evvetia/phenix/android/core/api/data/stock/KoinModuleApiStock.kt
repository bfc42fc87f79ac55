/*
 * Koin module list that registers one lazily created StockApi singleton built by StockApiProvider.
 */
package com.evvetia.phenix.android.core.api.data.stock

import org.koin.core.module.Module
import org.koin.dsl.module

object KoinModuleApiStock {
    val modules: List<Module> = listOf(
        module {
            single(createdAtStart = false, definition = StockApiProvider)
        }
    )
}
