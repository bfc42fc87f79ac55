package com.evvetia.axolotl.android.common.utils

/**
 * Display styles of the dates, by index: the screens pass the index to [DateFormatter]. The
 * letter styles are the ones read out by screen readers.
 */
enum class DateStyle(val pattern: String) {
    DAY_MONTH("dd/MM"),
    FULL_LETTERS_DATE("EEEE d MMMM yyyy"),
    LETTERS_DATE("d MMMM yyyy"),
    MONTH("MMMM"),
    MONTH_YEAR("MMMM yyyy"),
    SERVER_DATE("yyyy-MM-dd"),
    DATE_AT_TIME("dd/MM/yyyy 'à' HH'h'mm"),
    SHORT_DATE("dd/MM/yy"),
    DATE("dd/MM/yyyy"),
    SHORT_DATE_TIME("dd/MM/yy HH:mm"),
    DATE_TIME("dd/MM/yyyy HH:mm"),
    HOUR("HH"),
    TIME("HH:mm")
}
