package com.evvetia.phenix.android.modules.fed.accountsoverview.utils

import java.util.Date

/**
 * Matches non-null dates from startDate inclusive that fall before both endDate and boundaryDate,
 * so the earlier of those two acts as the exclusive upper bound.
 */
class DateWindowCheckFilter(
    private val endDate: Date,
    private val boundaryDate: Date,
    private val startDate: Date) : (Date?) -> Boolean {
    override fun invoke(it: Date?): Boolean = it != null && it.before(endDate) && it.before(
        boundaryDate) && (it.after(startDate) || it == startDate)
}
