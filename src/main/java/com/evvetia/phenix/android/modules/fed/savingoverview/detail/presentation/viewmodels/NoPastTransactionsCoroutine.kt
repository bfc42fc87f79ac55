/*
 * Posts the no-past-transactions message, built by the view model, to the first info card;
 * postValue lets invoke run off the main thread.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.viewmodels

import com.axabanque.fr.R

internal class NoPastTransactionsCoroutine(private val viewModel: SavingDetailViewModel) {
    operator fun invoke() {
        viewModel.operationsSharedModel.firstInfoCardLiveData.postValue(
            viewModel.initInformationCardViewData(R.string.saving_overview_detail_no_past_transactions)
        )
    }
}
