/*
 * Supplies the invalid-transfer dialog's texts from string resources: the inherited title, a body
 * and a close button. The close button dismisses the dialog through the base class.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.dialog

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.framework.dialog.DsFullScreenDialogSharedModel
import com.axabanque.fr.R

class InvalidTransferDialogModel(
    private val resourcesRepository: ResourceProvider
) : DsFullScreenDialogSharedModel() {

    /**
     * Kotlin runs init and property initializers in declaration order, so the title is set before
     * body and closeButton are built.
     */
    init {
        text.value =
            resourcesRepository.fetchString(R.string.transfer_select_credit_invalid_title)
    }

    val body = TextViewData.Implementation().apply {
        text.value =
            resourcesRepository.fetchString(R.string.transfer_select_credit_invalid_dialog_text)
    }
    val closeButton = ButtonViewData.Basic().apply {
        text.value =
            resourcesRepository.fetchString(R.string.transfer_select_credit_invalid_dialog_button)
        // Calls performDismiss from DsFullScreenDialogSharedModel rather than touching the
        // fragment directly.
        onClick = {
            performDismiss()
        }
    }
}
