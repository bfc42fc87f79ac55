package com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.viewmodels

import com.axabanque.fr.R

/**
 * Shows the information card telling that there is no upcoming transaction.
 */
class NoUpcomingTransactionsCoroutine(private val viewModel: SavingDetailViewModel) {

    /**
     * Sets the same second info card that the sum and error variants also set.
     */
    fun load() {
        viewModel.operationsSharedModel.secondInfoCardLiveData
            .setValue(viewModel.initInformationCardViewData(R.string.saving_overview_detail_no_upcoming_transactions))
    }
}
