/*
 * Postpones the transaction picked by mode by writing it back with lastCheck set to the current
 * time. Mode 1 goes through the reconciliation repository and mode 2 through the expenses
 * repository. The result lands in the shared flagRef, which is then read on the main dispatcher to
 * either show the error or refresh the items. A mode other than 1 or 2 leaves flagRef as it was.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.presentation

import com.evvetia.phenix.android.core.api.data.operation.model.FutureOperation
import com.evvetia.phenix.android.core.api.data.pfm.model.UpcomingTransaction
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class PostponeTransaction(
    private val mode: Int,
    private val flagRef: Ref.BooleanRef,
    private val model: ReconciliationSharedModel
) {
    suspend fun execute() {
        // flagRef ends up true when the update failed and an error has to be shown
        when (mode) {
            1 -> {
                // first() throws on an empty match list; the nullable id is converted to Int
                // before the update.
                val upcomingTransactionItem = model.activeReconcilableTransaction.model.transactionMatches.first()
                val oldReference: Int? = upcomingTransactionItem.id?.toInt()
                // In mode 1 a missing message or id gives false, so no error is shown; the flag is
                // set only when updateTransaction emits false.
                flagRef.element = model.message.value?.let { message ->
                    oldReference?.let { id ->
                        val updated = model.reconciliationRepository.updateTransaction(
                            id,
                            message,
                            UpcomingTransaction(
                                amount = upcomingTransactionItem.amount,
                                id = upcomingTransactionItem.id,
                                label = upcomingTransactionItem.label,
                                lastCheck = (Calendar.getInstance().time.time),
                                category = upcomingTransactionItem.category
                            )
                        ).first()
                        // first() suspends until the first emission and throws if the flow
                        // completes without one.
                        updated == false
                    }
                } ?: false
            }
            2 -> {
                val oldReference: Int? = model.activeOldExpenseTransaction.model.id?.toInt()
                // In mode 2 the defaults are reversed: a missing message gives true, and a missing
                // id or a null first emission also counts as failure.
                flagRef.element = model.message.value?.let { message ->
                    val old = model.activeOldExpenseTransaction.model
                    val future = oldReference?.let { id ->
                        model.manageExpensesRepo.updateUpcomingOperation(
                            id,
                            null,
                            FutureOperation(
                                amount = old.amount,
                                id = id,
                                label = old.label,
                                lastCheck = Calendar.getInstance().time.time,
                                category = old.category
                            ),
                            message
                        ).first()
                    }
                    future == null
                } ?: true
            }
        }

       withContext(model.dispatcher.getMainDispatcher()){
           // The flag is read inside the main-dispatcher block, so it reflects the value set by
           // the branch above; errorVisible is only ever set to true here.
           val hasError = flagRef.element
            if (hasError) {
                model.errorVisible.value = hasError
            } else {
                model.updateItems()
            }
        }
    }
}
