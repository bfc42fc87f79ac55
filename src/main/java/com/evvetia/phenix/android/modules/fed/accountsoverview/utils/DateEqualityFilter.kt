package com.evvetia.phenix.android.modules.fed.accountsoverview.utils

import java.util.Date

/**
 * Matches only a date equal to the given one to the millisecond; null never matches.
 */
class DateEqualityFilter(private val date: Date) : (Date?) -> Boolean {
    override fun invoke(it: Date?): Boolean = it == date
}
