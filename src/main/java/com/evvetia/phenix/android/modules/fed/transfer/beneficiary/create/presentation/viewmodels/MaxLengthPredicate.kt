/*
 * Length check shared by three screens and selected by kind. Kind 0 delegates to the beneficiary
 * input view model, 1 checks the debit label on a characteristics validator, and any other value
 * checks the IBAN on the credit-beneficiary view model.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels

import com.evvetia.axolotl.android.common.utils.TextHelpers
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchValidator
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.CharacteristicsValidator
import com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.presentation.CreateCreditBeneficiaryViewModel

class MaxLengthPredicate(val owner: Any, val kind: Int) : SearchValidator {
    // A null result means the field is not validated.
    override fun validate(textToValidate: String): Boolean? = when (kind) {
        // owner must match the kind, otherwise the cast throws ClassCastException.
        0 -> (owner as TransferBeneficiaryCreateStepInputViewModel).isValidMaxLength(
            textToValidate
        )
        1 -> {
            val validator = owner as CharacteristicsValidator
            // 1 until 32 accepts 1 to 31 characters, so a 32-character label fails.
            if (validator.debitLabelEnabled) textToValidate.length in 1 until 32 else null
        }
        else -> {
            val viewModel = owner as CreateCreditBeneficiaryViewModel
            if (viewModel.ibanTouched) {
                // The normalized text must be 14 to 34 characters long, so 35 fails.
                TextHelpers.normalize(textToValidate).length in 14 until 35
            } else {
                null
            }
        }
    }
}
