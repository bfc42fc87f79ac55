/*
 * Drives the biometry dialog: it sets the title and close-icon text, offers a button to switch to
 * the code-based method, and routes biometric results into dismissals plus caller-set callbacks.
 * Callers assign the callback vars, then call initPopIn with a title and user.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.xcanalbiometry

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.authent.AuthenticationFlowCoordinator
import com.evvetia.phenix.android.modules.fed.authent.domain.BiometricAuthViewModel
import com.evvetia.phenix.android.modules.fed.authent.domain.UserModel
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.framework.dialog.DsFullScreenDialogSharedModel
import com.axabanque.fr.R
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

internal class BiometryDialogSharedModel(
    private val resourcesRepository: ResourceProvider,
    private val coordinator: AuthenticationFlowCoordinator
) : DsFullScreenDialogSharedModel(), KoinComponent {

    companion object {
        private const val BIOMETRY_SCOPE_ID = "AUTHENTICATION_BIOMETRY_SCOPE_ID"
    }

    val description: TextViewData.Implementation = TextViewData.Implementation()

    var onConfirmCallback: () -> Unit = {}
    /**
     * Unless replaced, cancelling sends the coordinator back to resolving which authentication
     * screen to show.
     */
    var onCancelCallback: () -> Unit = { coordinator.resolveAuthenticationScreen() }
    var changeToMcode: () -> Unit = {}

    init {
        // The listener reads onCancelCallback when it fires, so reassigning the var later still
        // takes effect.
        onCancelListener = { onCancelCallback() }

        text.setValue(resourcesRepository.fetchString(R.string.authentication_xcanal_title))

        closeIcon.contentDescription.setValue(
            resourcesRepository.fetchString(R.string.authentication_accessibility_xcanal_close_button)
        )
        // The dismissal is passed as a function reference, so the coordinator decides when it
        // runs.
        closeIcon.onClick = { coordinator.performAction(::performDismiss) }
    }

    val changeConnexionType: ButtonViewData.Icon =
        ButtonViewData.Icon().apply {
            text.setValue(
                resourcesRepository.fetchString(R.string.authentication_xcanal_dialog_biometry_change_to_mcode)
            )
            drawablePosition = ButtonViewData.Icon.Position.LEFT
            drawableResId.setValue(R.attr.uiIconActionLock)
            drawableTint.setValue(resourcesRepository.fetchColorAttribute(R.attr.uiColorPrimary))
            // Closes the dialog before handing over to the code-based flow.
            onClick = {
                performDismiss()
                changeToMcode.invoke()
            }
        }

    private fun getAuthenticationBiometryScope(): Scope {
        return getKoin().getOrCreateScope<BiometricAuthViewModel>(BIOMETRY_SCOPE_ID)
    }

    /**
     * Every read goes back to the Koin scope with the fixed id instead of keeping a field.
     */
    val biometryViewData: BiometricAuthViewModel get() = getAuthenticationBiometryScope().get()

    fun initPopIn(
        dialogTitle: String,
        selectedUser: UserModel,
        callbackFailure: () -> Unit = { performCancel() }
    ) {
        description.text.setValue(dialogTitle)

        biometryViewData.apply {
            selectedProfile.setValue(selectedUser)
            onSwitchCallback = {
                performDismiss()
                changeToMcode.invoke()
            }
            // Unlike switch and success, failure does not dismiss here; callbackFailure alone
            // decides.
            onPromptFailed = callbackFailure
            // The chosen profile argument is ignored; success only dismisses and runs
            // onConfirmCallback.
            onProfileSelected = { _ ->
                performDismiss()
                onConfirmCallback.invoke()
            }
        }
    }
}
