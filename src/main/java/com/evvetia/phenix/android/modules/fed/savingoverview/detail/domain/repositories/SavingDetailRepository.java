/*
 * Declares the data contract for one saving: every method takes a non-null saving id and returns a
 * coroutine Flow instead of suspending, so callers collect emissions rather than await a single
 * value.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.repositories;

import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.AccountModel;
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.models.SavingAccountModel;
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.models.SavingTransactionModel;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface SavingDetailRepository {
    @NotNull
    Flow<List<SavingTransactionModel>> getSavingDetail(@NotNull String savingId);

    @NotNull
    Flow<SavingAccountModel> getSavingDetailStatus(@NotNull String savingId);

    @NotNull
    Flow<AccountModel> getSavingRates(@NotNull String savingId);

    /**
     * Takes a second non-null string beside the id and, like getSavingTransactions, emits Booleans
     * rather than models.
     */
    @NotNull
    Flow<Boolean> getSavingBalanceHistory(@NotNull String savingId, @NotNull String value);

    @NotNull
    Flow<Boolean> getSavingTransactions(@NotNull String savingId);

    @NotNull
    Flow<String> getSavingDocuments(@NotNull String savingId);

    @NotNull
    Flow<List<SavingTransactionModel>> getSavingSettings(@NotNull String savingId);
}
