package com.evvetia.phenix.android.modules.fed.accountsoverview.utils;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

/**
 * Ascending by yyyy-MM-dd date. Null or unparsable strings compare as null and sort first.
 * Elements must be String or null.
 */
public final class DateStringComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        String str = (String) t;
        Date date2 = null;
        Date date;
        if (str != null) {
            try {
                // A new formatter on each call means no SimpleDateFormat instance is shared
                // between comparisons.
                date = new SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE).parse(str);
            } catch (Exception e) {
                date = null;
            }
        } else {
            date = null;
        }
        String str2 = (String) t2;
        if (str2 != null) {
            try {
                date2 = new SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE).parse(str2);
            } catch (Exception e) {
                // an unparsable date compares as null
            }
        }
        return ComparisonsKt.compareValues(date, date2);
    }
}
