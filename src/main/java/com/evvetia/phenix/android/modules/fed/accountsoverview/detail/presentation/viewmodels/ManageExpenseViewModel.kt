/*
 * Backs a manage-expense dialog. It owns the view data, LiveData for the form fields and the
 * validation rules for amount, reference, check number and label. In each rule lambda, true marks
 * the input valid, false flags it with the rule's message, and null gives no verdict. The amount
 * filter rejects values at or above the cap before any rule runs. submitExpense hands the bundled
 * form values and an action code to ActionOnUpcomingTransactionCoroutine in a coroutine started on
 * the injected default dispatcher.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels

import androidx.lifecycle.MutableLiveData
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountRule
import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountMessageRule.Factory as AmountRuleFactory
import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.filters.AmountFilter
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.TextRule
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.TextRule.Factory as TextRuleFactory
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.FutureOperationRepository
import com.evvetia.phenix.core.designsystem.dialog.manageExpense.ManageExpenseViewData
import com.axabanque.fr.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.math.BigDecimal

class ManageExpenseViewModel(
    internal val resourcesRepository: ResourceProvider,
    internal val dispatcher: IDispatcherService,
    internal val manageExpenseRepository: FutureOperationRepository,
) {

    // region View Data
    internal val viewData = ManageExpenseViewData()
    // endregion

    // region Action Lambda
    internal var onDismiss: () -> Unit = {}

    internal val sourceId = "me"
    /**
     * SubmitClickHandler posts null here before a non-edit submit.
     */
    internal var selectedOperationIndex: MutableLiveData<Int?> = MutableLiveData()

    internal var inputValue: String = ""

    internal var accountId: String = ""

    // endregion

    // region Form Data
    internal var amountValue: MutableLiveData<BigDecimal?> = MutableLiveData()
    internal var labelValue: MutableLiveData<String?> = MutableLiveData()
    internal var checkNumberValue: MutableLiveData<String?> = MutableLiveData()
    internal var operationTypeValue: MutableLiveData<Int?> = MutableLiveData()
    internal val isEdit: MutableLiveData<Boolean?> = MutableLiveData()
    // endregion

    // region Amount
    internal val amountInput: AmountRule = AmountRuleFactory.create(
        resourcesRepository.fetchString(R.string.account_overview_detail_expense_popin_input_amount_error_message)
    ) {
        when {
            // Rejects an amount of 100,000,000 or more, or of zero or less: 0 and 100000000 both
            // give false, while 50 gives null.
            it != null && (it >= MAX_AMOUNT || it <= ZERO_AMOUNT) -> false
            else -> null
        }
    }
    internal val secondaryAmountInput: AmountRule = AmountRuleFactory.create {
        // Mirrors amountInput without a message: 50 gives true, while 0, a negative value or the
        // cap gives null rather than an error.
        when {
            it != null && (it < MAX_AMOUNT && it > ZERO_AMOUNT) -> true
            else -> null
        }
    }

    internal val amountFilter: AmountFilter = object : AmountFilter() {
        override fun accepts(value: BigDecimal?): Boolean {
            // Null passes, so a cleared field is accepted; 99999999.99 passes, and 100000000 is
            // refused.
            return value == null || value < MAX_AMOUNT
        }
    }
    // endregion

    // region Reference
    internal val referenceInput: TextRule = TextRuleFactory.create("", 0) { text ->
        when {
            // Only exactly seven characters validate; any other length, including empty, gives no
            // verdict.
            text.length == 7 -> true
            else -> null
        }
    }
    // endregion

    // region Check Number
    internal val checkNumberInput: TextRule = TextRuleFactory.create(
        resourcesRepository.fetchString(R.string.account_overview_detail_expense_popin_input_check_number_error_message), 0
    ) { text ->
        when {
            // One to six characters is an error. Empty gives no verdict, which leaves the field
            // optional, and seven or more also gives no verdict.
            text.length in 1..6 -> false
            else -> null
        }
    }
    // endregion

    // region Public Methods
    fun submitExpense(
        bundledAmount: BigDecimal?,
        bundledOperationType: Int?,
        bundledLabel: String?,
        bundledCheckNumber: String?,
        action: Int
    ) {
        // Each call builds its own scope from the default dispatcher, so the work runs off the
        // caller's thread and is not tied to any lifecycle held by this class.
        CoroutineScope(dispatcher.getDefaultDispatcher()).launch {
            // The action code is 1 for a non-edit submit and 2 for an edit from
            // SubmitClickHandler, and 3 with all values null from SubmitDefaultClickHandler.
            ActionOnUpcomingTransactionCoroutine(
                bundledOperationType,
                action,
                this@ManageExpenseViewModel,
                bundledAmount,
                bundledCheckNumber,
                bundledLabel
            ).invoke(this)
        }
    }
    // endregion

    companion object {
        /**
         * Exclusive upper bound shared by both amount rules and the filter.
         */
        private val MAX_AMOUNT = BigDecimal(100000000)
        private val ZERO_AMOUNT = BigDecimal(0)

        /**
         * A label that holds more than blanks is valid; an empty one gives no verdict.
         */
        internal val labelInput: TextRule = TextRuleFactory.create("", 0) { text ->
            if (text.isNotBlank()) true else null
        }
    }
}
