/*
 * Holds the bindable state of a dialog that adds or edits an expense. It carries title texts, an
 * operation type selector, amount, label and check number inputs, and delete and add-or-modify
 * buttons.
 */
package com.evvetia.phenix.core.designsystem.dialog.manageExpense

import androidx.lifecycle.MutableLiveData
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData
import com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorViewData

class ManageExpenseViewData {
    /**
     * Holds no value until a caller sets one, so observers must cope with null.
     */
    val isEdit: MutableLiveData<Boolean> = MutableLiveData()

    val title: TextViewData.Implementation = TextViewData.Implementation()

    val subtitle: TextViewData.Implementation = TextViewData.Implementation()

    val operationTypeSelection: OptionSelectorViewData = OptionSelectorViewData()

    /**
     * Unlike the other fields, these three inputs are var, so a caller may swap in a new field
     * object after construction.
     */
    var amountLabelViewData: AmountViewData = AmountViewData()

    var labelLabelViewData: SearchViewData = SearchViewData()

    var checkNumberLabelViewData: SearchViewData = SearchViewData()

    val deleteAction: MutableLiveData<ButtonViewData.Basic> = MutableLiveData()

    val addOrModifyAction: MutableLiveData<ButtonViewData.Basic> = MutableLiveData()
    /**
     * Defaults to a no-op, so calling it before a handler is assigned does nothing.
     */
    var closeButtonCallback: () -> Unit = { }
}
