package com.evvetia.axolotl.android.common.utils

import java.util.Calendar
import java.util.Date

/**
 * Compares calendar fields in the device's default time zone, so the result depends on that zone.
 */
fun Date.isSameDay(that: Date): Boolean {
    val calThis = Calendar.getInstance()
    val calThat = Calendar.getInstance()
    calThis.time = this
    calThat.time = that
    return calThis[Calendar.YEAR] == calThat[Calendar.YEAR] &&
        calThis[Calendar.MONTH] == calThat[Calendar.MONTH] &&
        calThis[Calendar.DAY_OF_MONTH] == calThat[Calendar.DAY_OF_MONTH]
}
