/*
 * Builds the alert dialog's view data once, at construction, filling the header, body, cancel
 * label and delete label from string resources. No click handlers are set here; the dialog
 * fragment attaches them to these same buttons.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation.alertdialogdelete

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.core.designsystem.alertdialog.AlertDialogCustomViewData
import com.axabanque.fr.R

class DeleteCardSharedModel(
    val resources: ResourceProvider
) {

    val viewData = AlertDialogCustomViewData().apply {
        header.text.setValue(resources.fetchString(R.string.virtualis_popin_your_virtual_card_header))
        body.text.setValue(resources.fetchString(R.string.virtualis_popin_delete_confirmation_description))
        secondaryButton.text.setValue(resources.fetchString(R.string.virtualis_popin_action_cancel))
        primaryButton.text.setValue(resources.fetchString(R.string.virtualis_popin_action_delete))
    }
}
