package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation;

import com.evvetia.phenix.core.designsystem.card.cardSumUp.CardSumUpViewData;
import com.google.firebase.crashlytics.internal.model.a0;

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
            int c = kotlin.comparisons.b.c((CardSumUpViewData) obj, (CardSumUpViewData) obj2, AccountNameSelector.INSTANCE, ClientNameSelector.INSTANCE, CardIdKeySelector.INSTANCE);
            return c;
        } else if (i != 1) {
            Charset charset = com.google.firebase.crashlytics.internal.persistence.c.d_3;
            String str = ((File) obj).getName();
            int integer = com.google.firebase.crashlytics.internal.persistence.c.e;
            // Only the first e characters of each name are compared. A shorter name throws
            // StringIndexOutOfBoundsException.
            String substring = str.substring(0, integer);
            String str2 = ((File) obj2).getName();
            String substring2 = str2.substring(0, integer);
            return substring.compareTo(substring2);
        } else {
            return ((a0.c) obj).a().compareTo(((a0.c) obj2).a());
        }
    }
}
