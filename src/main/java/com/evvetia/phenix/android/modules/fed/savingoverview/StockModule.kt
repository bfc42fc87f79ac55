/*
 * Binds SavingStockRepository as one lazily created singleton built by StockRepositoryFactory;
 * requests must use that interface type.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview

import com.evvetia.phenix.android.modules.fed.savingoverview.stock.domain.SavingStockRepository
import org.koin.core.module.Module

internal object StockModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        with(module) {
            single<SavingStockRepository>(definition = StockRepositoryFactory)
        }
    }
}
