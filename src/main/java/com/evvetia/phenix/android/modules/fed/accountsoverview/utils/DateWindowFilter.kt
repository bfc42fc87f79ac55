package com.evvetia.phenix.android.modules.fed.accountsoverview.utils

import java.util.Date

/**
 * Matches non-null dates from startDate inclusive that fall before both endDate and
 * endBoundExclusive, so whichever of the two is earlier acts as the exclusive upper bound.
 */
class DateWindowFilter(
    private val endDate: Date,
    private val endBoundExclusive: Date,
    private val startDate: Date) : (Date?) -> Boolean {
    override fun invoke(it: Date?): Boolean = it != null && it.before(endDate) && it.before(
        endBoundExclusive) && (it.after(startDate) || it == startDate)
}
