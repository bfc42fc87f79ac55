package com.evvetia.phenix.android.modules.fed.savingoverview.stock.domain;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;

/**
 * Unlike the other repositories, the stock lookup takes no saving id.
 */
public interface SavingStockRepository {
    @NotNull
    x getSavingStock();
}
