/*
 * Returns false for a credit label longer than 31 characters while creditLabelEnabled is on;
 * otherwise it returns null.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation

internal class MaxLengthCreditLabelValidator(private val validator: CharacteristicsValidator) :
    Function1<String, Boolean?> {
    override fun invoke(text: String): Boolean? {
        return if (validator.creditLabelEnabled && text.length > 31) {
            false
        } else null
    }
}
