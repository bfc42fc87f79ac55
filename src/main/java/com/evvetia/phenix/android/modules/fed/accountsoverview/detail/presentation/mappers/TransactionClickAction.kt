/*
 * Binds one TransactionModel to a selection callback so the pair can be stored as a no-argument
 * function; each invoke passes that same transaction to onSelect.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.mappers

import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.common.presentation.RecordedTransactionsViewModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.TransactionModel

class TransactionClickAction(
    private val onSelect: (TransactionModel) -> Unit,
    private val transaction: TransactionModel
) : () -> Unit {
    override fun invoke() = onSelect.invoke(transaction)
}
