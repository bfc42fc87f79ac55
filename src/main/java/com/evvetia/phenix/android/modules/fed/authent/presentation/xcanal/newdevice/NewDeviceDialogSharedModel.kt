/*
 * Holds the state and click handling for the new-device confirmation dialog: the title, close
 * icon, texts and refuse/authorize buttons. Constructor-time setup reads fixed strings from
 * ResourceProvider, and initPopIn then fills the description and device texts. Outcomes go through
 * AuthenticationFlowCoordinator or the replaceable onConfirmCallback and onCancelCallback.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.newdevice

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.authent.AuthenticationFlowCoordinator
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.framework.dialog.DsFullScreenDialogSharedModel
import com.axabanque.fr.R

class NewDeviceDialogSharedModel(
    private val resourcesRepository: ResourceProvider,
    private val coordinator: AuthenticationFlowCoordinator
) :
    DsFullScreenDialogSharedModel() {

    var onConfirmCallback: () -> Unit = {}
    /**
     * This default sends the flow back to the coordinator to resolve the authentication screen,
     * and callers may replace it.
     */
    var onCancelCallback: () -> Unit = { coordinator.resolveAuthenticationScreen() }

    val description = TextViewData.Implementation()
    val data = TextViewData.Implementation()

    val confirmation = TextViewData.Implementation().apply {
        text.value = resourcesRepository.fetchString(R.string.authentication_xcanal_dialog_confirmation_authentication)
    }

    val refuseButton = ButtonViewData.Basic().apply {
        text.value = resourcesRepository.fetchString(
            R.string.authentication_xcanal_refuse
        )
        // Refuse hands the inherited performCancel to the coordinator instead of calling it, while
        // authorize below dismisses and calls onConfirmCallback directly.
        onClick = { coordinator.performAction(::performCancel) }
    }

    val authorizeButton = ButtonViewData.Basic().apply {
        text.value = resourcesRepository.fetchString(
            R.string.authentication_xcanal_authorize
        )
        // The callback is read at click time, so assigning onConfirmCallback after construction
        // still takes effect.
        onClick = { performDismiss(); onConfirmCallback() }
    }

    init {
        // The lambda reads onCancelCallback on each cancel, so reassigning it later changes what a
        // cancel does.
        onCancelListener = { onCancelCallback() }
        text.value = resourcesRepository.fetchString(R.string.authentication_xcanal_title)
        closeIcon.contentDescription.value = resourcesRepository.fetchString(R.string.authentication_accessibility_xcanal_close_button)
        // The close icon routes performDismiss, not performCancel, through the coordinator.
        closeIcon.onClick = { coordinator.performAction(::performDismiss) }
    }

    /**
     * Until this runs, description and data hold no text. A null argument becomes an empty string
     * before it is passed to the resource template.
     */
    fun initPopIn(email: String?, client3ds: String?, browser3ds: String?) {
        this.description.text.value = resourcesRepository.fetchString(
            R.string.authentication_xcanal_dialog_description_authentication,
            email ?: ""
        )

        this.data.text.value = resourcesRepository.fetchString(
            R.string.authentication_xcanal_dialog_os_browser,
            client3ds ?: "",
            browser3ds ?: ""
        )
    }
}
