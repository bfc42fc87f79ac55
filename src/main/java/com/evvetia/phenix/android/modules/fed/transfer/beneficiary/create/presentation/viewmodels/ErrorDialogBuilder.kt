/*
 * Builds the beneficiary-creation error dialog data once, at construction. The title and primary
 * button text come from string resources, and the secondary button is hidden, which leaves a
 * single-button dialog.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.core.designsystem.alertdialog.AlertDialogCustomViewData
import com.axabanque.fr.R

class ErrorDialogBuilder(val resourcesRepository: ResourceProvider) {
    val dialogData: AlertDialogCustomViewData = AlertDialogCustomViewData().apply {
        header.text.value =
            resourcesRepository.fetchString(R.string.transfer_beneficiary_creation_error_dialog_title)
        primaryButton.text.value =
            resourcesRepository.fetchString(R.string.transfer_beneficiary_creation_error_dialog_button)
        secondaryButton.isVisible.value = false
    }
}
