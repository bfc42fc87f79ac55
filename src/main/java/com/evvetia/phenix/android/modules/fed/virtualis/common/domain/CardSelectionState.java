/*
 * Tracks the selected card by index, starting at 0, and keeps a default-constructed RealCardModel
 * as the placeholder empty card.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.common.domain;

import org.jetbrains.annotations.NotNull;

/**
 * Card selection state.
 */
public final class CardSelectionState {
    @NotNull
    public final RealCardModel emptyCard;
    public int selectedIndex;

    public CardSelectionState() {
        emptyCard = new RealCardModel();
    }

}
