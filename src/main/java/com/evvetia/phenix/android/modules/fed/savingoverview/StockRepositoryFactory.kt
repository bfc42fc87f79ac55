package com.evvetia.phenix.android.modules.fed.savingoverview

import com.evvetia.phenix.android.modules.fed.savingoverview.stock.data.repositories.StockRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory of [StockRepositoryImpl]
 */
val StockRepositoryFactory: Scope.(ParametersHolder) -> StockRepositoryImpl = {
    StockRepositoryImpl(
        this.get(),
        this.get()
    )
}
