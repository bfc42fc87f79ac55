/*
 * Sorts operation history entries by their displayed date, newest first.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.purchasehistory.presentation

import com.evvetia.phenix.core.designsystem.card.operationHistoryCard.OperationHistoryViewData

import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date
import java.util.Locale

class DateComparator : Comparator<OperationHistoryViewData> {
    override fun compare(o1: OperationHistoryViewData, o2: OperationHistoryViewData): Int {
        // Only text starting with a yyyy-MM-dd date can be read; other text fails to parse and is
        // treated as a missing date.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE)
        // the second item's date is compared first, so newer dates come first
        val dateD1 = try {
            formatter.parse(o2.date.text.value.toString())
        } catch (e: Exception) {
            null
        }?.time
        val dateD2 = try {
            formatter.parse(o1.date.text.value.toString())
        } catch (e: Exception) {
            null
        }?.time
        // compareValues ranks null below any number, and the operands are swapped, so entries with
        // unreadable dates sort after all dated entries; two unreadable dates compare as equal.
        return compareValues(dateD1, dateD2)
    }
}
