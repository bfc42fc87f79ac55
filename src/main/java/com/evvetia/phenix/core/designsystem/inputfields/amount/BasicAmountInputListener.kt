/*
 * Turns amount-input callbacks into observable state. Each onInputChange call publishes the amount
 * and validity to LiveData, forwards both to the supplied callback, and reduces the rule list to
 * one message string.
 */
package com.evvetia.phenix.core.designsystem.inputfields.amount

import androidx.lifecycle.MutableLiveData
import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountInputListener
import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountMessageRule
import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountValidator
import java.math.BigDecimal

class BasicAmountInputListener(
    val onInputChangeListener: (BigDecimal?, Boolean?) -> Unit
) : AmountInputListener {

    val amountValue = MutableLiveData<BigDecimal?>()
    val isValid = MutableLiveData<Boolean?>()
    val message = MutableLiveData<String>()

    override fun onInputChange(
        amount: BigDecimal?,
        isValid: Boolean?,
        rules: List<AmountValidator>?
    ) {
        // LiveData.setValue must run on the main thread, so onInputChange has to be called there.
        amountValue.setValue(amount)
        // The callback runs after amountValue is updated but before isValid is, so isValid still
        // holds the previous value at that point.
        onInputChangeListener(amount, isValid)
        this.isValid.setValue(isValid)

        if (rules == null) {
            message.setValue(NO_MESSAGE)
            return
        }

        // Keep the first rule with the highest priority; rules without a message count as NO_PRIORITY.
        var maxPriorityRule: AmountValidator? = rules.firstOrNull()
        var maxPriority = (maxPriorityRule as? AmountMessageRule)?.errorCode ?: NO_PRIORITY
        for (rule in rules.drop(1)) {
            val priority = (rule as? AmountMessageRule)?.errorCode ?: NO_PRIORITY
            // The strict comparison keeps ties on the earlier rule: errorCodes 2, 5, 5 select the
            // second rule.
            if (maxPriority < priority) {
                maxPriorityRule = rule
                maxPriority = priority
            }
        }

        // An empty list yields NO_MESSAGE, as does a first rule that is not an AmountMessageRule
        // when no later rule has a higher priority.
        val ruleMessage = if (maxPriorityRule is AmountMessageRule) maxPriorityRule.message else NO_MESSAGE
        message.setValue(ruleMessage)
    }

    companion object {
        const val NO_MESSAGE = ""
        const val NO_PRIORITY = 0
    }
}
