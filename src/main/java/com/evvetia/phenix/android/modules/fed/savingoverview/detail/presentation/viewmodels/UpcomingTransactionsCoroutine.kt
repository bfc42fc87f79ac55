/*
 * Shows the upcoming transaction date on the account summary card, then marks the
 * upcoming-transactions section as loaded.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.viewmodels

import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.enums.OverviewSection
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData
import com.evvetia.phenix.core.designsystem.progress.HideViewData

internal class UpcomingTransactionsCoroutine(
    private val viewModel: SavingDetailViewModel,
    private val upcomingDate: String?
) {
    operator fun invoke() {
        // If the view data is absent or of another type, the cast yields null and the card updates
        // are skipped, but the section is still marked loaded.
        val router =
            viewModel.accountCardSummaryViewData.value as? AccountCardSummaryViewData
        router?.extra?.text?.postValue(upcomingDate)
        router?.extraVisibility?.visibility = HideViewData.Visibility.VISIBLE
        viewModel.addToLoadedWidgets(OverviewSection.UPCOMING_TRANSACTIONS)
    }
}
