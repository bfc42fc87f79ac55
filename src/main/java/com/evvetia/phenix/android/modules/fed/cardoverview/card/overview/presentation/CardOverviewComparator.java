package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation;

import com.evvetia.phenix.core.designsystem.card.cardSumUp.CardSumUpViewData;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

/**
 * Compares one of three element types, chosen by mode. Elements must match the mode, or the casts
 * throw ClassCastException.
 */
public final class CardOverviewComparator implements Comparator {
    public final int mode;

    public CardOverviewComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.mode;
        if (i == 0) {
            int c = kotlin.comparisons.ComparisonsKt.compareValuesBy((CardSumUpViewData) obj, (CardSumUpViewData) obj2, AccountNameSelector.INSTANCE, ClientNameSelector.INSTANCE, CardIdKeySelector.INSTANCE);
            return c;
        } else if (i != 1) {
            Charset charset = java.nio.charset.StandardCharsets.UTF_8;
            String str = ((File) obj).getName();
            int integer = "event".length() + 10;
            // Only the first e characters of each name are compared. A shorter name throws
            // StringIndexOutOfBoundsException.
            String substring = str.substring(0, integer);
            String str2 = ((File) obj2).getName();
            String substring2 = str2.substring(0, integer);
            return substring.compareTo(substring2);
        } else {
            return ((CrashlyticsReport.CustomAttribute) obj).getKey().compareTo(((CrashlyticsReport.CustomAttribute) obj2).getKey());
        }
    }
}
