package com.evvetia.axolotl.android.common.utils

/**
 * Patterns of the dates exchanged with the servers, by index: the screens pass the index to
 * [DateFormatter] to read a date.
 */
enum class DatePattern(val pattern: String) {
    DATE_DMY("dd/MM/yyyy"),
    DATE_TIME_UTC("yyyy-MM-dd'T'HH:mm:ss'Z'"),
    DATE_TIME("yyyy-MM-dd'T'HH:mm:ss"),
    DATE_TIME_MILLIS_UTC("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    DATE_HOUR_MINUTE("yyyy-MM-dd HH:mm"),
    SERVER_DATE("yyyy-MM-dd"),
    ACCESSIBLE_DATE("EEEE d MMMM yyyy")
}
