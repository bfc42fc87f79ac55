/*
 * Orders upcoming transaction items by their card's holder flag: true first, then false, then
 * items with no card model or no flag.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.utils;

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.CardModel;
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.UpcomingTransactionItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FlaggedFirstComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        // Reading t2 before t reverses the order. If t is true and t2 is false,
        // compareValues(false, true) is negative, so t comes first.
        CardModel cardModel = ((UpcomingTransactionItem) t2).getCardModel();
        Boolean bool = cardModel != null ? cardModel.isHolder() : null;
        CardModel otherCardModel = ((UpcomingTransactionItem) t).getCardModel();
        return ComparisonsKt.compareValues(bool, otherCardModel != null ? otherCardModel.isHolder() : null);
    }
}
