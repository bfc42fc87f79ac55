/*
 * Performs one add, edit or delete of an upcoming operation through the owner's
 * manageExpenseRepository and waits for the first value of the returned flow. It then switches to
 * the main dispatcher to set owner.isEdit to true and call owner.onDismiss. All inputs come from
 * the constructor, and sourceId, inputValue and selectedOperationIndex are read from the owner at
 * call time.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels

import com.evvetia.phenix.android.core.api.data.operation.model.FutureOperation
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class ActionOnUpcomingTransactionCoroutine(
    private val status: Int?,
    private val action: Int,
    private val owner: ManageExpenseViewModel,
    private val amount: BigDecimal?,
    private val name: String?,
    private val comment: String?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A status of 1 maps to 2. Any other status, including null, maps to 1.
        val free = when (status) {
            1 -> 2
            else -> 1
        }

        when (action) {
            ADD -> {
                // The amount is negated before storing, so an entered 50 becomes -50, and a null
                // amount stays null. first() suspends until the flow emits and throws if it
                // completes without a value.
                owner.manageExpenseRepository.addFutureOperation(
                    owner.sourceId,
                    FutureOperation(
                        amount?.multiply(BigDecimal(-1)),
                        null,
                        name,
                        null,
                        null,
                        comment,
                        null,
                        free
                    ),
                    owner.inputValue
                ).first()
            }
            EDIT -> {
                // Edit and delete are skipped when no operation is selected, but the dismissal
                // below still runs.
                owner.selectedOperationIndex.value?.let {
                    owner.manageExpenseRepository.updateUpcomingOperation(
                        it,
                        owner.sourceId,
                        FutureOperation(
                            amount?.multiply(BigDecimal(-1)),
                            null,
                            name,
                            null,
                            null,
                            comment,
                            null,
                            free
                        ),
                        owner.inputValue
                    ).first()
                }
            }
            DELETE -> {
                owner.selectedOperationIndex.value?.let {
                    // firstOrNull lets a delete whose flow completes empty finish without an
                    // exception.
                    owner.manageExpenseRepository.deleteUpcomingOperation(
                        it,
                        owner.sourceId,
                        owner.inputValue
                    ).firstOrNull()
                }
            }
            else -> {
            }
        }
        // This also runs for an unknown action code, so any call ends with the owner marked as
        // edited and dismissed.
        scope.launch(owner.dispatcher.getMainDispatcher()) {
            owner.isEdit.value = true
            owner.onDismiss.invoke()
        }
    }

    private companion object {
        // Action codes given by ManageExpenseViewModel.submitExpense's callers
        const val ADD = 1
        const val EDIT = 2
        const val DELETE = 3
    }
}
