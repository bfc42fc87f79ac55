/*
 * Holds the error dialog's view data: the header, body, phone image and close button, filled from
 * string resources.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.common.presentation.alertdialogerror

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.virtualis.VirtualisCoordinator
import com.evvetia.phenix.core.designsystem.alertdialog.AlertDialogErrorViewData
import com.axabanque.fr.R

class AlertDialogErrorViewModel(
    private val resourcesRepository: ResourceProvider,
    private val coordinator: VirtualisCoordinator
) {

    /**
     * The strings are fetched once, when the ViewModel is built, and are not refreshed afterwards.
     */
    val viewData = AlertDialogErrorViewData().apply {
        header.text.setValue(
            resourcesRepository.fetchString(R.string.virtualis_popin_error_header)
        )
        body.text.setValue(
            resourcesRepository.fetchString(R.string.virtualis_popin_assistance_call_description)
        )


        // The attribute id is stored as the image resource, so the drawable depends on the current
        // theme.
        image.drawableResId.setValue(R.attr.uiImagePhoneNumber)

        // fetchRequiredString is used for the phone number, so the call is always given a number.
        image.onClick = {
            coordinator.goToPhoneCall(
                resourcesRepository.fetchRequiredString(R.string.virtualis_dialog_phone_number)
            )
        }

        button.text.setValue(
            resourcesRepository.fetchString(R.string.virtualis_popin_action_close)
        )
    }
}
