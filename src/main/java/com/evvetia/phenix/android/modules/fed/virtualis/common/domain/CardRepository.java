/*
 * Declares the real-card data source as four Kotlin Flow streams: the card list, one card's
 * purchases, its active numbers, and a Bitmap for a card id plus an optional code.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.common.domain;

import android.graphics.Bitmap;

import com.evvetia.phenix.android.modules.fed.virtualis.activenumbers.domain.ActiveNumberModel;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Card repository.
 */
public interface CardRepository {
    @NotNull
    Flow<List<RealCardModel>> observeCards();

    @NotNull
    Flow<List<CardPurchase>> observeCardById(@NotNull String cardId);

    @NotNull
    Flow<List<ActiveNumberModel>> observeCardDetails(@NotNull String cardId);

    /**
     * The code is nullable, so callers may request the image without one.
     */
    @NotNull
    Flow<Bitmap> observeCardWithCode(@NotNull String cardId, @Nullable String code);
}
