/*
 * Converts date strings between patterns and parses HTTP-style date headers against three fixed
 * English-locale formats. The formats are shared static instances, so the parser is synchronized.
 */
package com.evvetia.commons.android.anrlib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

public class DateUtils {

    /**
     * SimpleDateFormat is not thread-safe, which is why parseDateHeader, the only user of these
     * shared instances, is synchronized.
     */
    private static final SimpleDateFormat formats[] = {
            new SimpleDateFormat("EEEE, dd-MMM-yy HH:mm:ss zzz", Locale.US),
            new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US),
            new SimpleDateFormat("EEE MMM d HH:mm:ss yyyy", Locale.US)};
    private static final Date DEFAULT_TWO_DIGIT_YEAR_START;

    static {
        final Calendar gc = Calendar.getInstance();
        gc.setTimeZone(TimeZone.getTimeZone("GMT"));
        gc.set(2000, Calendar.JANUARY, 1, 0, 0, 0);
        gc.set(Calendar.MILLISECOND, 0);
        DEFAULT_TWO_DIGIT_YEAR_START = gc.getTime();
    }

    // Formate date au format demande
    public static String formatDate(String date, String format, String new_format) {
        String new_date = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.FRANCE);
            Date tmp_date = formatter.parse(date);
            SimpleDateFormat new_formatter = new SimpleDateFormat(new_format, Locale.FRANCE);
            new_date = new_formatter.format(tmp_date);
        } catch (Exception e) {
            Timber.e(e);
        }
        return new_date;
    }

    public static synchronized Date parseDateHeader(final String dateValue) {
        if (dateValue == null || dateValue.trim().isEmpty()) {
            return null;
        }
        String date = dateValue;
        // Strips one pair of surrounding single quotes, e.g. "'Sun Nov 6 08:49:37 1994'".
        if (date.length() > 1 && date.startsWith("'") && date.endsWith("'")) {
            date = date.substring(1, date.length() - 1);
        }

        SimpleDateFormat dateParser = null;
        // Formats are tried in order, and the first that parses wins.
        for (final SimpleDateFormat df : DateUtils.formats) {
            dateParser = df;

            dateParser.set2DigitYearStart(DEFAULT_TWO_DIGIT_YEAR_START);

            try {
                return dateParser.parse(date);
            } catch (final ParseException pe) {
                // ignore this exception, we will try the next format
            }
        }
        // Throws IllegalArgumentException when no format matches; blank input returned null
        // earlier instead.
        throw new IllegalArgumentException(String.format("Unable to parse the date %s", date));
    }
}
