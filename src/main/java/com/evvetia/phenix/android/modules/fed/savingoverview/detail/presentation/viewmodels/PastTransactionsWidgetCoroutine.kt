/*
 * Marks the past-transactions section as loaded by passing PAST_TRANSACTIONS to the view model's
 * addToLoadedWidgets.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.viewmodels

import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.enums.OverviewSection

internal class PastTransactionsWidgetCoroutine(private val viewModel: SavingDetailViewModel) {
    operator fun invoke() {
        viewModel.addToLoadedWidgets(OverviewSection.PAST_TRANSACTIONS)
    }
}
