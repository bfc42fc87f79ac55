/*
 * Builds the text of a custom-view alert dialog for the ceiling input step, filling its header,
 * body and both buttons from string resources when the object is created.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.core.designsystem.alertdialog.AlertDialogCustomViewData
import com.axabanque.fr.R

internal class CeilingInputDialogData(ressourcesRepository: ResourceProvider) {
    private val resourceRepository = ressourcesRepository
    /**
     * The strings are fetched once, during construction, so showing them in another locale takes a
     * new instance.
     */
    val dialogData = AlertDialogCustomViewData().apply {
        header.text.value = resourceRepository.fetchString(
            R.string.transfer_ceiling_update_step_input_dialog_title
        )
        body.text.value = resourceRepository.fetchString(
            R.string.transfer_ceiling_update_step_input_dialog_description
        )

        secondaryButton.text.value =
            resourceRepository.fetchString(R.string.transfer_ceiling_update_step_input_dialog_cancel)
        primaryButton.text.value =
            resourceRepository.fetchString(R.string.transfer_ceiling_update_step_input_dialog_confirm)
    }
}
