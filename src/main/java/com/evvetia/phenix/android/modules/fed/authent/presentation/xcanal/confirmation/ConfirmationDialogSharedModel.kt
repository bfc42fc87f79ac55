/*
 * Fills the title, close icon and terminate button once at construction, while the result line
 * stays unset until initPopIn runs. The terminate button and close icon both pass performDismiss
 * to coordinator.performAction; a cancel instead calls resolveAuthenticationScreen directly.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.confirmation

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.authent.AuthenticationFlowCoordinator
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.infobox.InfoBoxViewData
import com.evvetia.phenix.core.framework.dialog.DsFullScreenDialogSharedModel
import com.axabanque.fr.R

/**
 * Shared model of the cross-channel confirmation dialog: tells whether the operation validated on
 * this device succeeded, then lets the user end.
 */
class ConfirmationDialogSharedModel(
    private val resourcesRepository: ResourceProvider,
    private val coordinator: AuthenticationFlowCoordinator
) : DsFullScreenDialogSharedModel() {

    /**
     * Its description stays unset until initPopIn.
     */
    val confirmation = InfoBoxViewData()

    val terminateButton = ButtonViewData.Basic().apply {
        text.value = resourcesRepository.fetchString(R.string.authentication_xcanal_terminate)
        onClick = { coordinator.performAction(::performDismiss) }
    }

    init {
        onCancelListener = { coordinator.resolveAuthenticationScreen() }
        text.value = resourcesRepository.fetchString(R.string.authentication_xcanal_title)
        closeIcon.contentDescription.value = resourcesRepository.fetchString(R.string.authentication_accessibility_xcanal_close_button)
        // Same action as the terminate button.
        closeIcon.onClick = { coordinator.performAction(::performDismiss) }
    }

    /**
     * Only the description text changes, so a second call replaces the earlier result; true picks
     * the success string, false the failure one.
     */
    fun initPopIn(isSuccess: Boolean) {
        confirmation.description.text.value = resourcesRepository.fetchString(
            if (isSuccess) R.string.authentication_xcanal_confirmation_success else R.string.authentication_xcanal_confirmation_failure
        )
    }
}
