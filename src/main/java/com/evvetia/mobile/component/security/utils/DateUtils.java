/*
 * Parses date header text by trying three fixed US-locale patterns in order and returning the
 * first successful parse; null or blank text gives null, and text no pattern accepts throws
 * IllegalArgumentException.
 */
package com.evvetia.mobile.component.security.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    private static final SimpleDateFormat[] formats = new SimpleDateFormat[]{
            new SimpleDateFormat("EEEE, dd-MMM-yy HH:mm:ss zzz", Locale.US),
            new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US),
            new SimpleDateFormat("EEE MMM d HH:mm:ss yyyy", Locale.US)};

    /**
     * All parsers share this GMT midnight of 1 January 2000 as the two-digit year start, so a "yy"
     * value of 99 reads as 2099, not 1999.
     */
    private static final Date DEFAULT_TWO_DIGIT_YEAR_START;
    static {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        calendar.set(Calendar.YEAR, 2000);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        DEFAULT_TWO_DIGIT_YEAR_START = calendar.getTime();
    }

    public static Date parseDateHeader(String dateString) {
        if (dateString == null || dateString.trim().isEmpty()) {
            return null;
        } else {
            // Strip surrounding single quotes
            if (dateString.length() > 1 && dateString.startsWith("'") && dateString.endsWith("'")) {
                dateString = dateString.substring(1, dateString.length() - 1);
            }

            SimpleDateFormat[] fs  = formats;

            // The formats are shared statics and SimpleDateFormat holds mutable state, so setting
            // the year start and parsing both run under one lock.
            synchronized (formats) {
                for (SimpleDateFormat f : fs) {
                    f.set2DigitYearStart(DEFAULT_TWO_DIGIT_YEAR_START);

                    try {
                        // The first pattern that parses wins; a ParseException just moves on to
                        // the next pattern.
                        return f.parse(dateString);
                    } catch (ParseException ignored) {
                    }
                }
            }

            throw new IllegalArgumentException(String.format("Unable to parse the date '%s'", dateString));
        }
    }

}
