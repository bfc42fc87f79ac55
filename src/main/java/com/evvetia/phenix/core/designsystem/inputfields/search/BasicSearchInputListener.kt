/*
 * Turns SearchInputListener callbacks into three LiveData fields (latest text, its validity, and
 * one message) and forwards each change to the given callback. The callback runs before isValid
 * and message are updated, so inside it those fields still hold the previous values.
 */
package com.evvetia.phenix.core.designsystem.inputfields.search

import androidx.lifecycle.MutableLiveData
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchInputListener
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchValidator
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.TextRule

class BasicSearchInputListener(
    val onInputChangeListener: (text: String, isValid: Boolean?) -> Unit,
) : SearchInputListener {

    /**
     * This stays null until the first onInputChange call.
     */
    val searchValue = MutableLiveData<String?>(null)

    val isValid = MutableLiveData<Boolean?>()

    val message = MutableLiveData<String?>()

    override fun onInputChange(text: String, isValid: Boolean?, rules: List<SearchValidator>?) {
            this.searchValue.value = text
            onInputChangeListener.invoke(text, isValid)
            this.isValid.value = isValid
            // For example, TextRules with errorCodes 2 and 5 yield the message of the code-5 rule.
            // An empty list, or a maximum that is not a TextRule, yields NO_MESSAGE, and ties keep
            // the first rule in the list.
            if (rules == null)
                this.message.value = NO_MESSAGE
            else {
                // The rule with the highest priority provides the message
                message.value = rules.maxByOrNull { validator ->
                    when (validator) {
                        is TextRule -> validator.errorCode
                        else -> NO_PRIORITY
                    }
                }.let { validator ->
                    when (validator) {
                        is TextRule -> validator.message
                        else -> NO_MESSAGE
                    }
                }
            }
    }

    companion object {
        const val NO_PRIORITY = 0
        const val NO_MESSAGE = ""
    }
}
