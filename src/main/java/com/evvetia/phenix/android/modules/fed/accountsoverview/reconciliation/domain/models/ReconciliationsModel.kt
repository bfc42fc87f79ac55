package com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.domain.models

/**
 * Reconciliation model class.
 *
 * @property reconciliationTransactions the list of reconciliation transactions.
 */
data class ReconciliationsModel(

    val reconciliationTransactions: List<ReconciliationModel>
) {

    /**
     * Reconciliation model class.
     *
     * @property transaction the transaction to reconcile.
     * @property transactionMatches the list of upcoming transactions which match the bank account transaction, to reconcile.
     */
    data class ReconciliationModel(

        val transaction: TransactionPFMModel,
        var transactionMatches: List<UpcomingTransactionPFMModel>
    )
}
