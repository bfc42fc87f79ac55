package com.evvetia.phenix.android.modules.fed.accountsoverview.utils

import java.util.Date

/**
 * Matches non-null dates from startDate inclusive up to endDate exclusive; note that endDate is
 * the first constructor argument, before startDate.
 */
class DateSpanFilter(
    private val endDate: Date,
    private val startDate: Date) : (Date?) -> Boolean {
    override fun invoke(it: Date?): Boolean = it != null && it.before(endDate) && (it.after(startDate) || it == startDate)
}
