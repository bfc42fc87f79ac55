/*
 * Converts card purchases into history view data, orders them newest first by their parsed date
 * and publishes the sorted list on the view model's purchases holder.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation

import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardPurchase
import com.evvetia.phenix.android.modules.fed.virtualis.common.presentation.mapToViewData
import java.text.SimpleDateFormat
import java.util.Locale

internal fun DetailVirtualCardViewModel.loadPurchasesCoroutine(list: List<CardPurchase>) {
    // Most recent purchases first; unparsable dates sort last
    val operations = list
        .mapToViewData(resourcesRepository, false, coordinator::goToVirtualCard)
        .sortedByDescending { operationHistoryViewData ->
            operationHistoryViewData.date.text.getValue()?.let { textInputViewData ->
                try {
                    // Parsing reads the date text from its start as year-month-day, and the epoch
                    // milliseconds become the sort key; any parse error becomes null so one bad
                    // row cannot abort the sort.
                    SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE).parse(textInputViewData.toString())?.time
                } catch (e: Exception) {
                    null
                }
            }
        }
    purchases.postValue(operations)
}
