/*
 * Supplies the text for an information dialog about trusted beneficiaries. At construction, the
 * view model reads the title, body and button strings from the resource provider into one
 * AlertDialogCustomViewData.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.trusted.information

import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.core.designsystem.alertdialog.AlertDialogCustomViewData
import com.axabanque.fr.R

class InformationViewModel(
        private val resourcesRepository: ResourceProvider
) : ViewModel() {

    val viewData = AlertDialogCustomViewData().apply {
        header.text.value =
            resourcesRepository.fetchString(R.string.transfer_trusted_beneficiary_information_title)
        body.text.value =
            resourcesRepository.fetchString(R.string.transfer_trusted_beneficiary_information_body)
        primaryButton.text.value =
            resourcesRepository.fetchString(R.string.transfer_trusted_beneficiary_information_button)
        // The dialog offers a single button, so the secondary one is hidden.
        secondaryButton.isVisible.value = false
    }
}
