package com.evvetia.phenix.android.modules.fed.virtualis.common.domain;

import kotlinx.coroutines.flow.x;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Card repository.
 */
public interface CardRepository {
    @NotNull
    x observeCards();

    @NotNull
    x observeCardById(@NotNull String cardId);

    @NotNull
    x observeCardDetails(@NotNull String cardId);

    /**
     * Only code may be null; cardId is always required.
     */
    @NotNull
    x observeCardWithCode(@NotNull String cardId, @Nullable String code);
}
