/*
 * Deletes the upcoming operation picked by mode through the expenses repository. It then switches
 * to the main dispatcher and either raises the error flag or refreshes the items. Only an explicit
 * false result from the delete counts as a failure.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.presentation

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class DeleteOldTransaction(
    private val mode: Int,
    private val model: ReconciliationSharedModel
) {
    suspend fun execute() {
        // Mode 1 targets the reconcilable transaction, mode 2 the old expense operation
        val transactionId: Int? = when (mode) {
            // Requires a non-empty match list, because first() throws on an empty one; any mode
            // other than 1 or 2 throws too.
            1 -> model.activeReconcilableTransaction.model.transactionMatches.first().id?.toInt()
            2 -> model.activeOldExpenseTransaction.model.id?.toInt()
            else -> throw NoWhenBranchMatchedException()
        }

        // With no message or no id the delete is skipped and deleted stays null, so the code
        // refreshes instead of showing an error.
        val deleted = model.message.value?.let { message ->
            transactionId?.let {
                model.manageExpensesRepo.deleteUpcomingOperation(it, null, message)
                    .firstOrNull()
            }
        }

        val showError = deleted == false

       // The error flag and the refresh are only touched on the main dispatcher.
       withContext(model.dispatcher.getMainDispatcher()) {
            if (showError) {
                model.errorVisible.value = showError
            } else {
                model.updateItems()
            }
        }
    }
}
