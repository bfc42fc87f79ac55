/*
 * Handles a submit click. It reads the amount, operation type, label and check number from the
 * view data it was given, checks validity on the view model's own view data, and then submits with
 * action 2 when editing or 1 otherwise.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels

import android.view.View
import com.evvetia.phenix.core.designsystem.dialog.manageExpense.ManageExpenseViewData

internal class SubmitClickHandler(
    private val viewModel: ManageExpenseViewModel,
    private val viewData: ManageExpenseViewData
) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        viewData.run {
            val isEditValue = isEdit.value
            val bundledOperationType = operationTypeSelection.selectedIndex.value
            val bundledAmount = amountLabelViewData.amount
            val bundledLabel = labelLabelViewData.text
            val bundledCheckNumber = checkNumberLabelViewData.text
            // Validity comes from viewModel.viewData, while the values come from the viewData
            // passed in; both refer to the same object only if the caller passes
            // viewModel.viewData.
            val isAmountValidValue = viewModel.viewData.amountLabelViewData.isValid()
            // Each isValid() result is compared with true, so a null result blocks submission. An
            // invalid form does nothing: no submit and no feedback from here.
            if (isAmountValidValue == true && (viewModel.viewData.checkNumberLabelViewData.text.isNullOrEmpty() || viewModel.viewData.checkNumberLabelViewData.isValid() == true)) {
                // A null isEdit falls to the else branch and is treated as a new expense.
                when (isEditValue) {
                    true -> viewModel.submitExpense(
                        bundledAmount,
                        bundledOperationType,
                        bundledLabel,
                        bundledCheckNumber,
                        2
                    )
                    else -> {
                        // Clears the selected operation before a non-edit submit.
                        viewModel.selectedOperationIndex.postValue(null)
                        viewModel.submitExpense(
                            bundledAmount,
                            bundledOperationType,
                            bundledLabel,
                            bundledCheckNumber,
                            1
                        )
                    }
                }
            }
        }
    }
}
