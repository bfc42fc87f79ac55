/*
 * Orders one of three object kinds, chosen by the mode fixed at construction. Mode 0 sorts
 * CardSumUpViewData by three selectors, using a later one only when the earlier keys tie. Mode 1
 * sorts CrashlyticsReport.CustomAttribute by key. Any other mode sorts File by a name prefix. Each
 * branch casts without checking, so objects that do not match the mode throw ClassCastException.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation;

import com.evvetia.phenix.core.designsystem.card.cardSumUp.CardSumUpViewData;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.File;
import java.util.Comparator;

public final class CardOverviewComparator implements Comparator {
    public final int mode;

    public CardOverviewComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        if (this.mode == 0) {
            return kotlin.comparisons.ComparisonsKt.compareValuesBy((CardSumUpViewData) first, (CardSumUpViewData) second, AccountNameSelector.INSTANCE, ClientNameSelector.INSTANCE, CardIdKeySelector.INSTANCE);
        } else if (this.mode != 1) {
            String name = ((File) first).getName();
            // "event" has 5 characters, so the prefix is 15 long, and names that differ only after
            // character 15 compare as equal (0).
            int prefixLength = "event".length() + 10;
            // Only the first prefixLength characters of each name are compared. A shorter one throws
            // StringIndexOutOfBoundsException.
            String prefix = name.substring(0, prefixLength);
            String otherName = ((File) second).getName();
            String otherPrefix = otherName.substring(0, prefixLength);
            return prefix.compareTo(otherPrefix);
        } else {
            return ((CrashlyticsReport.CustomAttribute) first).getKey().compareTo(((CrashlyticsReport.CustomAttribute) second).getKey());
        }
    }
}
