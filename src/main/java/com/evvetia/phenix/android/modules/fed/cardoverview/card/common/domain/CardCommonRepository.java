package com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain;

import kotlinx.coroutines.flow.Flow;

import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.domain.CardOperationResult;

import org.jetbrains.annotations.NotNull;

/**
 * Card calls shared by several card screens; all but getIsAvailableCardsOptions and getBankingState are keyed by
 * card id.
 */
public interface CardCommonRepository {
    @NotNull Flow<CardOperationResult> updateCardBlocking(@NotNull String cardId, boolean isLong);

    @NotNull Flow<TransactionsAccumulationModel> getTransactionsAccumulation(@NotNull String cardId);

    @NotNull Flow<Boolean> getIsAvailableCardsOptions();

    @NotNull Flow<Boolean> getBankingState();
}
