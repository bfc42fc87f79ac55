package com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.viewmodels

import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.models.SavingTransactionModel
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

/**
 * Sums the upcoming transactions and publishes the formatted total and the transaction list.
 */
class UpcomingTransactionsSumCoroutine(
    private val viewModel: SavingDetailViewModel,
    private val totalAmount: Ref.ObjectRef<BigDecimal>,
    private val transactions: List<SavingTransactionModel>
) {

    fun load() {
        // Hides the second info card, which the no-transaction and error variants fill with a
        // message.
        viewModel.operationsSharedModel.secondInfoCardLiveData
            .setValue(viewModel.initInformationCardViewData(isHidden = true))
        // A null amount counts as zero and an empty list totals zero. For example, 12.50, null and
        // -2.00 give 10.50. The result goes into the shared ref so the caller can read it after
        // load.
        totalAmount.element =
            transactions.fold(BigDecimal.ZERO) { acc, it -> acc.add(it.amount ?: BigDecimal.ZERO) }

        val formattedSum = CurrencyFormatter.formatCurrency(
            value = totalAmount.element,
            code = viewModel.accountCurrency
        )
        // The same formatted string feeds both the title and the upcoming-transactions tab label.
        viewModel.operationsSharedModel.titleLiveData.setValue(formattedSum)
        viewModel.updateUpcomingTransactionsTabTitle(formattedSum)
        viewModel.operationsSharedModel.filteredTransactionsLiveData.setValue(transactions)
    }
}
