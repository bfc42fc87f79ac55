package com.evvetia.phenix.android.modules.fed.accountsoverview.utils

import java.util.Date

/**
 * Reports whether a date is strictly before the given date, returning null when the date itself is
 * null.
 */
class DateBeforeFilter(private val date: Date) : (Date?) -> Boolean? {
    override fun invoke(it: Date?): Boolean? = it?.before(date)
}
