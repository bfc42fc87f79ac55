package com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.repositories;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Every lookup is keyed by a non-null savingId; the balance history also takes a second string,
 * value.
 */
public interface SavingDetailRepository {
    @NotNull
    x getSavingDetail(@NotNull String savingId);

    @NotNull
    x getSavingDetailStatus(@NotNull String savingId);

    @NotNull
    x getSavingRates(@NotNull String savingId);

    @NotNull
    x getSavingBalanceHistory(@NotNull String savingId, @NotNull String value);

    @NotNull
    x getSavingTransactions(@NotNull String savingId);

    @NotNull
    x getSavingDocuments(@NotNull String savingId);

    @NotNull
    x getSavingSettings(@NotNull String savingId);
}
