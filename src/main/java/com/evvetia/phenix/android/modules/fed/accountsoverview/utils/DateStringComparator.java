/*
 * Compares two strings as dates in yyyy-MM-dd form, earliest first. A null string, or one that
 * SimpleDateFormat cannot parse, counts as a null date.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.utils;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import kotlin.comparisons.ComparisonsKt;

public final class DateStringComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object dateText, Object otherDateText) {
        String text = (String) dateText;
        Date otherDate = null;
        Date date;
        if (text != null) {
            try {
                // A new SimpleDateFormat is built for each parse, so no formatter state is shared
                // between calls or threads.
                date = new SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE).parse(text);
            } catch (Exception e) {
                date = null;
            }
        } else {
            date = null;
        }
        String otherText = (String) otherDateText;
        if (otherText != null) {
            try {
                otherDate = new SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE).parse(otherText);
            } catch (Exception e) {
                // an unparsable date compares as null
            }
        }
        // compareValues puts null before any date and treats two nulls as equal, so missing or
        // unparsable dates sort first.
        return ComparisonsKt.compareValues(date, otherDate);
    }
}
