/*
 * Returns false for a message longer than 102 characters while messageEnabled is on; otherwise it
 * returns null.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation

internal class MaxLengthMessageValidator(private val validator: CharacteristicsValidator) :
    Function1<String, Boolean?> {
    override fun invoke(text: String): Boolean? {
        return if (validator.messageEnabled && text.length > 102) {
            false
        } else null
    }
}
