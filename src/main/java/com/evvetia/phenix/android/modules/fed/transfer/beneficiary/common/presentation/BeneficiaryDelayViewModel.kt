/*
 * Builds the content of the delay alert. The header is set once at creation, while the body and
 * primary button texts depend on the feature key passed to setupViewData. The secondary button is
 * hidden, and the primary click runs the caller's callback.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation

import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.core.designsystem.alertdialog.AlertDialogCustomViewData
import com.axabanque.fr.R

class BeneficiaryDelayViewModel (
    private val resourcesRepository: ResourceProvider
) : ViewModel() {

    val viewData = AlertDialogCustomViewData()

    init {
        viewData.header.text.value =  resourcesRepository.fetchString(
            R.string.transfer_beneficiary_has_delay_header
        )
    }

    fun setupViewData(beneficiaryFeature: String, onPrimaryClick: () -> Unit){

        // Only the edit and add keys set body and button texts. Any other key leaves them
        // untouched, so only the header is filled.
        if (beneficiaryFeature == "BENEFICIARY_FEATURE_EDIT"){
            viewData.body.text.value= resourcesRepository.fetchString(
                R.string.transfer_beneficiary_has_delay_edit_body
            )
            viewData.primaryButton.text.value= resourcesRepository.fetchString(
                R.string.transfer_beneficiary_has_delay_edit_button
            )
        }
        else if (beneficiaryFeature == "BENEFICIARY_FEATURE_ADD"){
            viewData.body.text.value= resourcesRepository.fetchString(
                R.string.transfer_beneficiary_has_delay_add_body
            )
            viewData.primaryButton.text.value= resourcesRepository.fetchString(
                R.string.transfer_beneficiary_has_delay_add_button
            )
        }

        viewData.secondaryButton.apply {
            isVisible.value = false
        }

        // Replaced on each call, so only the most recent callback runs.
        viewData.primaryButton.onClick = {
            onPrimaryClick()
        }

    }

}
