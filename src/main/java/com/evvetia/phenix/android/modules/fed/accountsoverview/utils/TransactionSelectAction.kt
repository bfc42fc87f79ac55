package com.evvetia.phenix.android.modules.fed.accountsoverview.utils

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.UpcomingTransactionItem

/**
 * When invoked, calls onSelect with the future transaction's id and check number, the amount as
 * text, the label and the flag 1. A null amount becomes "null".
 */
class TransactionSelectAction(
    private val onSelect: (String?, String, String?, String?, Int) -> Unit,
    private val transaction: UpcomingTransactionItem
) : () -> Unit {
    override fun invoke() {
        onSelect(transaction.customerFuturesTransactions?.id, transaction.amount.toString(), transaction.label, transaction.customerFuturesTransactions?.checkNumber, 1)
    }
}
