/*
 * Name check selected by kind, in the same way as the length check. Kind 0 delegates to the input
 * view model, 1 checks the credit label, and other values check the beneficiary name.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels

import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchValidator
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.CharacteristicsValidator
import com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.presentation.CreateCreditBeneficiaryViewModel

class NamePredicate(val owner: Any, val kind: Int) : SearchValidator {
    // A null result means the field is not validated.
    override fun validate(textToValidate: String): Boolean? = when (kind) {
        0 -> (owner as TransferBeneficiaryCreateStepInputViewModel).isValidName(textToValidate)
        1 -> {
            val validator = owner as CharacteristicsValidator
            // Accepts 1 to 31 characters while the credit label is enabled.
            if (validator.creditLabelEnabled) textToValidate.length in 1 until 32 else null
        }
        else -> {
            val viewModel = owner as CreateCreditBeneficiaryViewModel
            // Once the name field is touched, two or more characters pass, so "A" fails.
            if (viewModel.nameTouched) textToValidate.length >= 2 else null
        }
    }
}
