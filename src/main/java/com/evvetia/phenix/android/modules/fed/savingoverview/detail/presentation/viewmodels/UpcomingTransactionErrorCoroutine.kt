package com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.viewmodels

import com.axabanque.fr.R

/**
 * Shows the information card telling that the upcoming transactions could not be loaded.
 */
class UpcomingTransactionErrorCoroutine(private val viewModel: SavingDetailViewModel) {

    fun load() {
        // Targets the same second info card as the sum and no-transaction variants.
        viewModel.operationsSharedModel.secondInfoCardLiveData
            .setValue(viewModel.initInformationCardViewData(R.string.saving_overview_detail_transaction_error))
    }
}
