package com.evvetia.phenix.android.modules.fed.accountsoverview.utils

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.UpcomingTransactionItem

/**
 * When invoked, calls onDeselect with the future transaction's id and check number, the amount as
 * text, the label and the flag 0. A null amount becomes the text "null".
 */
class TransactionDeselectAction(
    private val onDeselect: (String?, String, String?, String?, Int) -> Unit,
    private val transaction: UpcomingTransactionItem
) : () -> Unit {
    override fun invoke() {
        onDeselect(transaction.customerFuturesTransactions?.id, transaction.amount.toString(), transaction.label, transaction.customerFuturesTransactions?.checkNumber, 0)
    }
}
