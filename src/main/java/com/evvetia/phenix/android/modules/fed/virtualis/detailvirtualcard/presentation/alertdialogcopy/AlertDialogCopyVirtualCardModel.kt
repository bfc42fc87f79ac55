/*
 * Holds the copy dialog's view data and fills in its header, body and close-button label from
 * string resources when it is built; the card number is left for the fragment to set.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation.alertdialogcopy

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.core.designsystem.dialog.copyVirtualCardNumber.AlertDialogCopyVirtualCardViewData
import com.axabanque.fr.R

class AlertDialogCopyVirtualCardModel(
    val resourcesRepository: ResourceProvider
) {
    /**
     * Shared with the fragment, which binds this object to the layout.
     */
    val viewData = AlertDialogCopyVirtualCardViewData()

    /**
     * Runs once per instance, so the texts are fetched only when the scope creates the model.
     */
    init {
        viewData.header.text.setValue(
            resourcesRepository.fetchString(R.string.virtualis_popin_your_virtual_card_header)
        )
        viewData.body.text.setValue(
            resourcesRepository.fetchString(
                R.string.virtualis_popin_copy_virtual_number_description
            )
        )
        viewData.buttonClose.text.setValue(
            resourcesRepository.fetchString(R.string.virtualis_popin_action_close)
        )
    }
}
