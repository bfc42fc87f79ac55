/*
 * Turns a bank's last successful sync date into display text using one of four string resources. A
 * null date gives the unknown text. A date on today's or yesterday's calendar day gives the time
 * as hours and minutes. Any other date gives two DateFormatter renderings. The day checks use the
 * device clock when the method is called.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.presentation

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.isSameDay
import com.evvetia.axolotl.android.common.utils.DateFormatter
import com.axabanque.fr.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal object BankUpdateDateFormatter {

    @JvmStatic
    fun formatUpdatedDate(
        date: Date?,
        resourcesRepository: ResourceProvider
    ): String {
        return if (date == null) {
            resourcesRepository.fetchString(R.string.account_overview_other_bank_updated_date_unknown)
        } else {
            val todayCalendar = Calendar.getInstance()
            if (date.isSameDay(todayCalendar.time)) {
                val timeString = try {
                    // The pattern gives 24-hour time with a literal h, so 14:05 becomes "14h05".
                    SimpleDateFormat("HH'h'mm", Locale.FRANCE).format(date).toString()
                } catch (e: Exception) {
                    null
                }

                resourcesRepository.fetchString(
                    R.string.account_overview_other_bank_updated_date_today,
                    timeString.toString()
                )
            } else {
                val yesterdayCalendar = Calendar.getInstance()
                // Calendar.add rolls over month and year boundaries, so on 1 January this yields
                // 31 December of the previous year.
                yesterdayCalendar.add(Calendar.DAY_OF_YEAR, -1)
                if (date.isSameDay(yesterdayCalendar.time)) {
                    val timeString = try {
                        SimpleDateFormat("HH'h'mm", Locale.FRANCE).format(date).toString()
                    } catch (e: Exception) {
                        null
                    }

                    resourcesRepository.fetchString(
                        R.string.account_overview_other_bank_updated_date_yesterday,
                        timeString.toString()
                    )
                } else {
                    // Every date that is neither today nor yesterday lands here, including dates
                    // in the future.
                    resourcesRepository.fetchString(
                        R.string.account_overview_other_bank_updated_date,
                        DateFormatter.formatDateByStyle(date, 8).toString(),
                        DateFormatter.formatDateByStyle(date, 12).toString()
                    )
                }
            }
        }
    }


}
