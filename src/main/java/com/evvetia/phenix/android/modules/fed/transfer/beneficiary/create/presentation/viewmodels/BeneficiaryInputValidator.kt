package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels

import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.ui_common.component.inputsv2.search.SearchValidator
import com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.presentation.CreateCreditBeneficiaryViewModel

/**
 * BeneficiaryInputValidator
 *
 * Validation d'une saisie selon l'écran qui la porte.
 *
 * @param owner ViewModel qui possède la validation
 * @param kind 0 pour l'étape de saisie du bénéficiaire, sinon la création d'un bénéficiaire de crédit
 */
class BeneficiaryInputValidator(private val owner: ViewModel, private val kind: Int) :
    SearchValidator {

    /**
     * Returns null, meaning no verdict yet, until the BIC field has been touched. An empty value
     * is accepted, and any other value needs at least 8 characters: 7 fails, 8 passes.
     */
    override fun validate(s: String): Boolean? {
        return when(kind) {
            // Kind 0 requires the owner to be a TransferBeneficiaryCreateStepInputViewModel, or
            // the cast throws.
            0 -> {
                (owner as TransferBeneficiaryCreateStepInputViewModel).validate(s)
            }
            else -> {
                // Smart-casts owner. This throws ClassCastException if a non-zero kind is given
                // any other ViewModel.
                owner as CreateCreditBeneficiaryViewModel
                if (!owner.bicTouched) {
                    null
                }
                else if (s.isEmpty()) {
                    true
                } else {
                    s.length >= 8
                }
            }
        }

    }
}
