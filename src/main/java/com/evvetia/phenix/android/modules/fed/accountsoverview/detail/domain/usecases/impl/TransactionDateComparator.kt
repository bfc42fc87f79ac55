/*
 * Supplies the sort order used when listing recorded transactions, comparing dates parsed from
 * their text form.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.usecases.impl

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.TransactionModel
import java.text.SimpleDateFormat
import java.util.Locale

/** Orders transactions by date, most recent first. */
internal class TransactionDateComparator : Comparator<TransactionModel> {

    override fun compare(o1: TransactionModel, o2: TransactionModel): Int {
        fun parseTime(dateStr: String?): Long? {
            return try {
                dateStr?.let {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.FRANCE)
                        .parse(dateStr)?.time
                }
            } catch (e: Exception) {
                null
            }
        }
        // The arguments are swapped for descending order; compareValues puts null first, so after
        // swapping, null or unparsable dates sort after all valid ones.
        return compareValues(parseTime(o2.date), parseTime(o1.date))
    }
}
