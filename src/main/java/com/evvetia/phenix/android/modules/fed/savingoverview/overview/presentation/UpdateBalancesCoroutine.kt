/*
 * Recomputes card balances and the header total from a list of account models. Only accounts whose
 * state equals 1 count. Each one updates its matching card summary, adds to the running total and
 * can clear the all-available flag. The total and the flag are then handed to
 * ApplyTotalBalanceCoroutine on the main dispatcher. coroutineScope must be set before
 * updateBalances is called.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation

import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.AccountModel
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.SavingAccountCardKey
import com.evvetia.phenix.android.modules.fed.savingoverview.common.presentation.SavingOverviewFormatter
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryViewData
import com.evvetia.phenix.core.designsystem.progress.HideViewData
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UpdateBalancesCoroutine(
    private val accountModels: List<AccountModel>,
    private val viewModel: SavingOverviewViewModel,
    private val cardSummaries: List<Pair<SavingAccountCardKey, AccountCardSummaryViewData>>
) {

    /**
     * Assigned by the CoroutineScope.updateBalances extension, which is the only setter shown.
     */
    lateinit var coroutineScope : CoroutineScope

    suspend fun updateBalances() {
        var totalBalance: BigDecimal = BigDecimal.ZERO
        var allAvailable = true
        // Example: A (state 1, balance 100), B (state 1, null) and C (state 0, 50) leave A and B,
        // which gives a total of 100 and allAvailable false. With no active accounts, the total
        // stays zero and the flag stays true, so a formatted zero is shown.
        val activeAccounts = accountModels.filter { account -> account.state == 1 }
        activeAccounts.forEach { model ->
            val resourcesRepository = viewModel.resourcesRepository
            model.balance?.let { BigDecimal.ZERO.add(it) }

            // Update the matching card's balance
            val correspondingCardSummary = cardSummaries.firstOrNull {
                model.accountId == it.first.accountId
            }

            if (correspondingCardSummary != null && model.state == 1) {
                val balanceText = SavingOverviewFormatter.formatBalance(
                    model,
                    resourcesRepository,
                    model.balance
                )
                // postValue can be called from the current thread, unlike the header updates,
                // which wait for the main-dispatcher launch below.
                correspondingCardSummary.second.balanceAmount.text.postValue(balanceText)
                correspondingCardSummary.second.balanceVisibility.visibility =
                    HideViewData.Visibility.VISIBLE
            }
            // Update accumulated total
            if (model.balance != null) {
                totalBalance += model.balance
            }
            // Once a null balance clears the flag, the guard keeps later non-null balances from
            // setting it back to true.
            if (allAvailable) {
                allAvailable = model.balance != null
            }
        }
        // Launches without waiting, so updateBalances returns before the header text is applied.
        coroutineScope.launch(viewModel.dispatcherService.getMainDispatcher()) {
            ApplyTotalBalanceCoroutine(
                viewModel = viewModel,
                totalBalance = totalBalance,
                allAvailable = allAvailable
            ).applyTotal()
        }
    }
}
