/*
 * Returns false for a reference longer than 35 characters while referenceEnabled is on; otherwise
 * it returns null.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation

internal class MaxLengthReferenceValidator(private val validator: CharacteristicsValidator) :
    Function1<String, Boolean?> {
    override fun invoke(text: String): Boolean? {
        return if (validator.referenceEnabled && text.length > 35) {
            false
        } else null
    }
}
