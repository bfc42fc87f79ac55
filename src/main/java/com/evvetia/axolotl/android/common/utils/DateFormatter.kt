package com.evvetia.axolotl.android.common.utils

import androidx.fragment.app.a
import androidx.fragment.app.o
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {

    fun formatMillis(timeMillis: Long, format: Int): String? {
        return formatDate(o.b(format), Date(timeMillis))
    }

    /**
     * Formats the date with format 5 then parses it back with the same pattern
     */
    fun normalizeDate(date: Date?): Date? {
        val stringDate = formatDate(a.i(5), date)
        return parseDate(stringDate, a.i(5))
    }

    fun parseDateByStyle(date: String?, format: Int): Date? {
        return parseDate(date, a.i(format))
    }

    fun formatDateByStyle(date: Date?, format: Int): String? {
        return formatDate(o.b(format), date)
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
