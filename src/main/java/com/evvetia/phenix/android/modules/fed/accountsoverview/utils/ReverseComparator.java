/*
 * Sorts upcoming transaction items by expected date, latest first, by comparing the second item's
 * date with the first's; items without a date go last.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.utils;

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.UpcomingTransactionItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ReverseComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((UpcomingTransactionItem) t2).getExpectedDate(), ((UpcomingTransactionItem) t).getExpectedDate());
    }
}
