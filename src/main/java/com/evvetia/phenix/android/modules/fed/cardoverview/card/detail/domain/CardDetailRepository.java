package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.domain;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;

/**
 * Each setter takes the card id and a boolean passed as isLong. getCardOptions alone takes no card
 * id.
 */
public interface CardDetailRepository {

    @NotNull x getCardDetail(@NotNull String cardId);

    @NotNull x setInternetBlocking(@NotNull String cardId, boolean isLong);

    @NotNull x setContactlessPayment(@NotNull String cardId, boolean isLong);

    @NotNull x setGeoblocking(@NotNull String cardId, boolean isLong);

    @NotNull x getCardOptions();

    @NotNull x setBlockCard(@NotNull String cardId, boolean isLong);
}
