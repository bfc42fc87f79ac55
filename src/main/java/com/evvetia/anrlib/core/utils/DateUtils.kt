/*
 * Converts between strings and Date at minute precision, always reading and writing in UTC.
 * Parsing accepts two layouts, while formatting writes only the Z layout.
 */
package com.evvetia.anrlib.core.utils

import android.annotation.SuppressLint
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

private const val ISO8601_DATE_FORMAT = "yyyy-MM-dd HH:mm"
private const val ISO8601_DATE_FORMAT_UTC = "yyyy-MM-dd'T'HH:mm'Z'"

private const val TIMEZONE_UTC = "UTC"
private const val ISO8601_DATE_UTC_SUFFIX = "Z"

@SuppressLint("SimpleDateFormat")
internal fun String?.toDate(): Date? {
    // Null or empty input gives null, not an exception.
    if (this.isNullOrEmpty()) {
        return null
    }
    // A trailing Z selects the T-separated pattern, and other strings use the space-separated one.
    // Both are read as UTC, so a string without Z is not treated as local time.
    val sdf =
        if (this.endsWith(suffix = ISO8601_DATE_UTC_SUFFIX)) {
            SimpleDateFormat(ISO8601_DATE_FORMAT_UTC)
        } else {
            SimpleDateFormat(ISO8601_DATE_FORMAT)
        }.apply {
            timeZone = TimeZone.getTimeZone(TIMEZONE_UTC)
        }
    return try {
        sdf.parse(this)
    } catch (e: Exception) {
        // The parse failure is rethrown as IllegalArgumentException with the original as cause.
        throw IllegalArgumentException(e)
    }

}

@SuppressLint("SimpleDateFormat")
internal fun Date?.toIso8601(): String? {
    if (this == null) {
        return null
    }
    // Seconds are dropped and Z is appended, which is the form that toDate parses with the UTC
    // pattern.
    return SimpleDateFormat(ISO8601_DATE_FORMAT_UTC).apply {
        timeZone = TimeZone.getTimeZone(TIMEZONE_UTC)
    }.format(this)
}
