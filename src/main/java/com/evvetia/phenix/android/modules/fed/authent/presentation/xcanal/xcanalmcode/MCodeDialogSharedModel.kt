/*
 * Holds the state of a full-screen dialog that takes a code for a selected user: title, close
 * icon, description and validate button. Code entry itself lives in an EnrolledMcodeViewModel
 * resolved from its own Koin scope. initPopIn must run before a submit for that submit to dismiss
 * the dialog and hand the code to onConfirmCallback. Cancel and close go through the coordinator.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.xcanalmcode

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.modules.fed.authent.domain.EnrolledMcodeViewModel
import com.evvetia.phenix.android.modules.fed.authent.domain.UserModel
import com.evvetia.phenix.android.modules.fed.authent.AuthenticationFlowCoordinator
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.framework.dialog.DsFullScreenDialogSharedModel
import com.axabanque.fr.R
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

class MCodeDialogSharedModel(
    private val resourcesRepository: ResourceProvider,
    private val coordinator: AuthenticationFlowCoordinator
) : DsFullScreenDialogSharedModel(), KoinComponent {

    /**
     * This is a getter, not a stored value: each read resolves it again through
     * getAuthenticationMcodeScope, so a closed scope is recreated on the next access.
     */
    val mcodeViewData: EnrolledMcodeViewModel
        get() = getAuthenticationMcodeScope().get<EnrolledMcodeViewModel>()

    /**
     * Defaults to a no-op, so a submit before a caller assigns this only dismisses the dialog.
     */
    var onConfirmCallback: (String) -> Unit = EmptyConfirmCallback
    var onCancelCallback: () -> Unit = { coordinator.resolveAuthenticationScreen() }
    val description = TextViewData.Implementation()
    val validateButton = ButtonViewData.Basic().apply {
        text.setValue(resourcesRepository.fetchString(R.string.authentication_xcanal_dialog_mcode_validation))
        // Clicking validate only asks the code view model to submit; dismissal and forwarding of
        // the code happen in the onSubmit set by initPopIn.
        onClick = {
            mcodeViewData.submit()
        }
    }

    init {
        // The listener reads onCancelCallback each time it fires, so a later reassignment of that
        // callback is still honoured.
        onCancelListener = { onCancelCallback.invoke() }
        text.setValue(resourcesRepository.fetchString(R.string.authentication_xcanal_title))
        closeIcon.contentDescription.setValue(resourcesRepository.fetchString(R.string.authentication_accessibility_xcanal_close_button))
        closeIcon.onClick = { coordinator.performAction(DismissDialogAction(this)) }
    }

    private fun getAuthenticationMcodeScope(): Scope {
        val koin = getKoin()
        return koin.getScopeOrNull(MCODE_SCOPE_ID) ?: koin.createScope(
            MCODE_SCOPE_ID,
            TypeQualifier(EnrolledMcodeViewModel::class)
        )
    }

    fun initPopIn(dialogTitle: String, selectedUser: UserModel) {
        description.text.setValue(dialogTitle)
        // initialize the Mcode ViewModel
        mcodeViewData.profileLiveData.setValue(selectedUser)

        with(mcodeViewData) {
            // the first argument is not used, only the entered mcode is forwarded
            onSubmit = { _, mcode ->
                this@MCodeDialogSharedModel.performDismiss()
                this@MCodeDialogSharedModel.onConfirmCallback.invoke(mcode)
            }
        }
    }

    companion object {
        private const val MCODE_SCOPE_ID = "AUTHENTICATION_MCODE_SCOPE_ID"
    }

    private object EmptyConfirmCallback : (String) -> Unit {
        override fun invoke(mcode: String) {
        }
    }
}
