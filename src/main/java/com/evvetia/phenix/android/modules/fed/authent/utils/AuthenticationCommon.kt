/*
 * Runs the checks after login and the error dialogs of the authentication flow.
 * checkContractSpaces decides whether the user may go on. On a failure it records the outcome in
 * authState and opens accessLatch. Otherwise it hands off to the caller's callback, sometimes
 * after fetching a secret in the background. callChangeSpace is the waiting side: its flow blocks
 * until the latch opens, then emits the recorded outcome. Each dialog method fills the shared
 * error dialog model from a fixed Koin scope before asking the coordinator to show it.
 */
package com.evvetia.phenix.android.modules.fed.authent.utils

import com.evvetia.axolotl.android.anrlib.domain.CheckUser
import com.evvetia.axolotl.android.anrlib.domain.CustomerSegment
import com.evvetia.axolotl.android.anrlib.utils.anrlib.v2.ProfilePresentationConfiguration
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogViewModel
import com.evvetia.phenix.android.modules.fed.authent.AuthenticationFlowCoordinator
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationResult
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.SecureStorage
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.SessionRepository
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.UserStorage
import com.evvetia.phenix.android.modules.fed.authent.presentation.errordialog.AlertDialogErrorViewModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.passsworddialog.PasswordDialogViewModel
import com.evvetia.phenix.core.designsystem.alertdialog.AlertDialogErrorViewData
import com.axabanque.fr.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import java.util.concurrent.CountDownLatch

class AuthenticationCommon(
    internal val monitor: TechnicalLogger,
    private val resourcesRepository: ResourceProvider,
    private val coordinator: AuthenticationFlowCoordinator,
    internal val dispatchers: IDispatcherService,
    private val authenticationRepository: SessionRepository,
    internal val userRepository: UserStorage,
    internal val securityRepository: SecureStorage,
    private val profilePresentationConfiguration: ProfilePresentationConfiguration
) {

    /**
     * Outcome read by callChangeSpace once the latch opens; every countDown in this class comes
     * right after this field is written.
     */
    internal var authState: AuthenticationResult = AuthenticationResult.ERROR
    /**
     * One-shot gate: once counted down, every later await returns at once with the current
     * authState, so waiting for a new outcome needs a fresh latch assigned here.
     */
    internal var accessLatch = CountDownLatch(1)

    /**
     * Picks the first entry whose segment is in the configured contract-space list, e.g.
     * configured [PART, PRO] with entries [X, PRO, PART] selects the PRO entry. No match, or a
     * match without a subscription, ends in ACCESS_ERROR and releases the waiter. Otherwise access
     * is flagged and the callback runs, either directly or after a successful secret fetch.
     */
    fun checkContractSpaces(
        contractSpaces: List<CheckUser>,
        checkEspaceCallback: () -> Unit,
        progressSharedModel: ProgressDialogViewModel
    ) {
        val listContractSpace = profilePresentationConfiguration.getContractSpace().toList()
        val contractSpace = contractSpaces.firstOrNull { listContractSpace.contains(it.contractSpace) }
        val abonnement = contractSpace?.abonnement
        if (abonnement == null) {
            progressSharedModel.dismiss()
            authState = AuthenticationResult.ACCESS_ERROR
            // Releases callChangeSpace, which then emits ACCESS_ERROR.
            accessLatch.countDown()
        } else {
            securityRepository.setHasAccess(true)
            // contractSpace is non-null here: reaching this branch means a matching entry exists. A
            // null hasSingleContract skips the secret fetch.
            if (contractSpace?.hasSingleContract == false &&
                contractSpace?.contractSpace == CustomerSegment.PART &&
                abonnement != null
            ) {
                // The fetch is collected on the default dispatcher, so checkEspaceCallback runs
                // off the main thread, once for each true value the flow emits.
                GlobalScope.launch(dispatchers.getDefaultDispatcher()) {
                    securityRepository.fetchSecret(abonnement).collect { success ->
                        if (success == true) {
                            checkEspaceCallback()
                        } else {
                            // Any value other than true, including null, switches to the main
                            // dispatcher to dismiss the progress dialog and release the waiter
                            // with ERROR.
                            GlobalScope.launch(dispatchers.getMainDispatcher()) {
                                progressSharedModel.dismiss()
                                setAuthState(AuthenticationResult.ERROR)
                            }
                        }
                    }
                }
            } else {
                checkEspaceCallback()
            }
        }
    }

    /**
     * The latch wait is a blocking call inside the flow builder, so collecting this flow holds its
     * thread until setAuthState or the ACCESS_ERROR path counts down.
     */
    fun callChangeSpace(
        accessCode: String,
        progressSharedModel: ProgressDialogViewModel
    ): Flow<AuthenticationResult> = flow {
        // Waits until the authentication outcome has been recorded
        accessLatch.await()
        emit(authState)
    }

    /**
     * Generic failure dialog: its button closes the dialog and clears the password field for a new
     * entry. The view data is set before the coordinator shows the dialog, so it opens with these
     * texts.
     */
    fun showErrorDialog() {
        getErrorDialog().viewData = AlertDialogErrorViewData().apply {
            header.text.setValue(resourcesRepository.fetchString(R.string.authentication_error_dialog_header))
            body.text.setValue(resourcesRepository.fetchString(R.string.authentication_error_dialog_body))
            button.text.setValue(resourcesRepository.fetchString(R.string.authentication_error_dialog_button))
            button.onClick = {
                getErrorDialog().dismiss()
                getPasswordDialog().passwordField.text = null
            }
        }
        coordinator.showErrorDialog()
    }

    fun showTechnicalErrorDialog(isRegisteredUserDevice: Boolean) {
        getErrorDialog().viewData = AlertDialogErrorViewData().apply {
            header.text.setValue(resourcesRepository.fetchString(R.string.authentication_error_technical_dialog_header))
            body.text.setValue(resourcesRepository.fetchString(R.string.authentication_error_technical_dialog_body))
            button.text.setValue(resourcesRepository.fetchString(R.string.authentication_error_technical_dialog_button))
            button.onClick = {
                getErrorDialog().dismiss()
                if (!isRegisteredUserDevice) {
                    // Only an unregistered device also closes the password dialog; on a registered
                    // one the password dialog is left as it is.
                    getPasswordDialog().dismissDialog()
                }
            }
        }
        coordinator.showErrorDialog()
    }

    fun showRevokedEnrolledDialog(viewModelLoad: () -> Unit) {
        getErrorDialog().viewData = AlertDialogErrorViewData().apply {
            header.text.setValue(resourcesRepository.fetchString(R.string.authentication_error_revoked_enrolled_dialog_header))
            body.text.setValue(resourcesRepository.fetchString(R.string.authentication_error_revoked_enrolled_dialog_body))
            button.text.setValue(resourcesRepository.fetchString(R.string.authentication_error_revoked_enrolled_dialog_button))
            // The button dismisses the dialog first, then runs the caller's viewModelLoad action.
            button.onClick = {
                getErrorDialog().dismiss()
                viewModelLoad()
            }
        }
        coordinator.showErrorDialog()
    }

    /**
     * Stores the outcome and opens the latch; if the latch is already open, the value is still
     * stored and any later callChangeSpace collector reads it.
     */
    fun setAuthState(result: AuthenticationResult) {
        authState = result
        accessLatch.countDown()
    }

    /**
     * Fire-and-forget: collects the session flow on the default dispatcher and, for each emission,
     * logs on the main dispatcher only when the value is false; true and null pass silently. The
     * caller gets nothing back.
     */
    fun sendPublicKeyToServer(accessCode: String) {
        monitor.logE("authenticsendPublicKeyToServer")
        GlobalScope.launch(dispatchers.getDefaultDispatcher()) {
            authenticationRepository.observeSession(accessCode).collect { success ->
                GlobalScope.launch(dispatchers.getMainDispatcher()) {
                    if (success == false) {
                        monitor.logE("authenticationRepository.sendPublicKeyToServer() Failure -> $success")
                    }
                }
            }
        }
    }

    companion object {
        private const val PASSWORD_DIALOG_FRAGMENT_SCOPE = "ALERT_DIALOG_CUSTOM_FRAGMENT_SCOPE"
        private const val ERROR_DIALOG_FRAGMENT_SCOPE = "AUTHENTICATION_ALERT_DIALOG_ERROR_FRAGMENT_SCOPE"

        /**
         * getOrCreateScope with a fixed id returns the same scope on each call, so every caller
         * resolves the model from that one scope.
         */
        private fun getPasswordDialog(): PasswordDialogViewModel {
            val scopeValue = KoinJavaComponent.getKoin()
                .getOrCreateScope<PasswordDialogViewModel>(PASSWORD_DIALOG_FRAGMENT_SCOPE)
            return scopeValue.get()
        }

        /**
         * Public, so click handlers such as DismissErrorClickHandler reach the same error dialog
         * model that the show methods fill.
         */
        fun getErrorDialog(): AlertDialogErrorViewModel {
            val scopeValue = KoinJavaComponent.getKoin()
                .getOrCreateScope<AlertDialogErrorViewModel>(ERROR_DIALOG_FRAGMENT_SCOPE)
            return scopeValue.get()
        }
    }
}
