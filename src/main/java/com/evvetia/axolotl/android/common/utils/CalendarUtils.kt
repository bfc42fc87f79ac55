/*
 * Compares and truncates dates by calendar fields in the device's default time zone, so results
 * follow that zone.
 */
package com.evvetia.axolotl.android.common.utils

import java.util.Calendar
import java.util.Date

fun Date.isSameDay(that: Date): Boolean {
    val calThis = Calendar.getInstance()
    val calThat = Calendar.getInstance()
    calThis.time = this
    calThat.time = that
    // Year, month and day of month must all match; the time of day is ignored.
    return calThis[Calendar.YEAR] == calThat[Calendar.YEAR] &&
        calThis[Calendar.MONTH] == calThat[Calendar.MONTH] &&
        calThis[Calendar.DAY_OF_MONTH] == calThat[Calendar.DAY_OF_MONTH]
}

/**
 * The same day at midnight, in the device's default time zone.
 */
fun getDateWithoutTime(date: Date): Date = Calendar.getInstance().apply {
    time = date
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time
