/*
 * Holds the card list and its filtered view; both start as one shared empty Kotlin list, so
 * filteredCards is the same object as cards until reassigned.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.common.domain;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Card list state.
 */
public final class CardListState {
    @NotNull
    public List<RealCardModel> cards;
    @NotNull
    public List<RealCardModel> filteredCards;

    public CardListState() {
        cards = CollectionsKt.emptyList();
        filteredCards = cards;
    }

}
