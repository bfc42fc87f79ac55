/*
 * Suspends while the view model loads the total of upcoming transactions for the stored accountId.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels

class TotalUpcomingTransactionLoader(
    private val viewModel: AccountDetailFragmentViewModel,
    private val accountId: String
) {
    suspend operator fun invoke() {
        viewModel.getTotalUpcomingTransaction(accountId)
    }
}
