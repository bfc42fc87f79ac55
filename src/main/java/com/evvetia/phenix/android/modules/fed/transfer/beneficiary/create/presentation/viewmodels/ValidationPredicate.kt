/*
 * Wording check selected by kind. Kind 0 delegates to the input view model, and any other kind
 * checks the reference on a characteristics validator.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels

import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchValidator
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.CharacteristicsValidator

class ValidationPredicate(val owner: Any, val kind: Int) : SearchValidator {
    // A null result means the field is not validated.
    override fun validate(textToValidate: String): Boolean? = when (kind) {
        0 -> (owner as TransferBeneficiaryCreateStepInputViewModel).isValidWording(textToValidate)
        else -> {
            val validator = owner as CharacteristicsValidator
            // Empty text or a disabled reference gives null, and non-empty text always passes the
            // length test, so this branch never returns false.
            if (validator.referenceEnabled && textToValidate.isNotEmpty()) {
                textToValidate.length >= 1
            } else {
                null
            }
        }
    }
}
