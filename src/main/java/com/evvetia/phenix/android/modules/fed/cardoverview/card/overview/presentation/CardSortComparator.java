/*
 * Mode 0 sorts CardSumUpViewData by account name text, then by card id when those tie. Any other
 * mode sorts File by name in descending order.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation;

import com.evvetia.phenix.core.designsystem.card.cardSumUp.CardSumUpViewData;

import java.io.File;
import java.util.Comparator;

public final class CardSortComparator implements Comparator {
    public final int mode;

    public CardSortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        if (this.mode == 0) {
            return kotlin.comparisons.ComparisonsKt.compareValuesBy((CardSumUpViewData) first, (CardSumUpViewData) second, AccountNameTextSelector.INSTANCE, CardIdSelector.INSTANCE);
        }
        String name = ((File) first).getName();
        String name2 = ((File) second).getName();
        // The arguments are swapped, so names "a" and "b" give a positive result and "b" comes
        // first.
        return name2.compareTo(name);
    }
}
