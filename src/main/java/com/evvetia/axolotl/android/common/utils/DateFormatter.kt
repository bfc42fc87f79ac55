package com.evvetia.axolotl.android.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {

    /** Pattern of the dates exchanged with the servers. */
    const val FORMAT_SERVER_DATE = "yyyy-MM-dd"

    /** Styles, as [DateStyle] indexes, of the dates shown by the reconciliation screens. */
    object Pattern {
        val TO_RECONCILIATION: Int = DateStyle.DATE.ordinal
    }

    /** Styles, as [DateStyle] indexes, of a date and of its time of day. */
    object Template {
        val DAY: Int = DateStyle.DATE.ordinal
        val DATE_HOUR: Int = DateStyle.TIME.ordinal
    }

    fun formatMillis(timeMillis: Long, format: Int): String? {
        return formatDate(DateStyle.values()[format].pattern, Date(timeMillis))
    }

    /**
     * Formats the date with the server date pattern then parses it back, which drops the time
     */
    fun normalizeDate(date: Date?): Date? {
        val stringDate = formatDate(DatePattern.SERVER_DATE.pattern, date)
        return parseDate(stringDate, DatePattern.SERVER_DATE.pattern)
    }

    fun parseDateByStyle(date: String?, format: Int): Date? {
        return parseDate(date, DatePattern.values()[format].pattern)
    }

    fun formatDateByStyle(date: Date?, format: Int): String? {
        return formatDate(DateStyle.values()[format].pattern, date)
    }

    /**
     * A null input or any parse failure gives null instead of throwing. A new SimpleDateFormat per
     * call avoids sharing that non-thread-safe class.
     */
    fun parseDate(date: String?, format: String): Date? {
        return try {
            date?.let { SimpleDateFormat(format, Locale.FRANCE).parse(it) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Locale.FRANCE fixes month and day names whatever the device language.
     */
    fun formatDate(format: String, date: Date?): String? {
        return try {
            date?.let { SimpleDateFormat(format, Locale.FRANCE).format(it).toString() }
        } catch (e: Exception) {
            null
        }
    }
}

/**
 * Reads a date the servers sent, by default in their yyyy-MM-dd form; null when it does not parse.
 */
fun String?.parseDateByStyle(pattern: DatePattern = DatePattern.SERVER_DATE): Date? =
    DateFormatter.parseDate(this, pattern.pattern)

/**
 * Writes a date in one of the styles shown on screen, dd/MM/yy by default.
 */
fun Date?.formatDateByStyle(style: DateStyle = DateStyle.SHORT_DATE): String? =
    DateFormatter.formatDate(style.pattern, this)
