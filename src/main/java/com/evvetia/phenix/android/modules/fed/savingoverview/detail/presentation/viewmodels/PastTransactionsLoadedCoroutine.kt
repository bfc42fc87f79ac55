/*
 * Publishes a successfully loaded list of past transactions by hiding the first info card and
 * handing the full list to transactionsLiveData for observers.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.viewmodels

import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.models.SavingTransactionModel

internal class PastTransactionsLoadedCoroutine(
    private val viewModel: SavingDetailViewModel,
    private val transactions: List<SavingTransactionModel>
) {
    /**
     * Posts a hidden info card, then the transactions; postValue allows a background thread.
     */
    operator fun invoke() {
        // This replaces any message card posted by the error or no-past-transactions paths.
        viewModel.operationsSharedModel.firstInfoCardLiveData.postValue(
            viewModel.initInformationCardViewData(isHidden = true)
        )
        viewModel.operationsSharedModel.transactionsLiveData.postValue(transactions)
    }
}
