/*
 * Returns false for an empty credit label while creditLabelEnabled is on; a non-empty label or a
 * disabled check gives null.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation

internal class RequiredCreditLabelValidator(private val validator: CharacteristicsValidator) :
    Function1<String, Boolean?> {
    override fun invoke(text: String): Boolean? {
        return if (validator.creditLabelEnabled && text.isEmpty()) {
            false
        } else null
    }
}
