/*
 * Exposes stock URL data as a Flow whose every emission is wrapped in a Result rather than emitted
 * bare.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.stock.domain;

import com.evvetia.axolotl.android.common.utils.Result;
import com.evvetia.phenix.android.modules.fed.savingoverview.stock.domain.models.StockUrlModel;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface SavingStockRepository {
    @NotNull
    Flow<Result<StockUrlModel>> getStock();
}
