package com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;

/**
 * Card calls shared by several card screens; all but getCardList and getBankingState are keyed by
 * card id.
 */
public interface CardCommonRepository {
    @NotNull x setCardOption(@NotNull String cardId, boolean isLong);

    @NotNull x getCardDetails(@NotNull String cardId);

    @NotNull x getCardList();

    @NotNull x getBankingState();
}
