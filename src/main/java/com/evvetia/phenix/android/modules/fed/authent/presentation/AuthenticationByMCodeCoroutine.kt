/*
 * Extends the enrolled-authentication view model with a suspend routine that signs a user in with
 * an access code. It takes the first enrollment-check result, then collects the repository's
 * code-connection flow. State 2 loads the user, either directly or, when biometry is active but
 * the stored biometry model is invalid or changed, through a state refresh. Any other state is
 * handled on the main dispatcher, where the code entry is reset, the progress dialog is hidden and
 * an error is shown.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal suspend fun AuthenticationEnrolledFragmentViewModel.authenticationByMCode(
    mCode: String,
    currentAlias: String?
) {

    // Only the first emission counts, and the comparison with true below treats a null result like
    // false, so no connection is attempted.
    val isEnrollmentAlreadyValid = checkUserEnrollment(username = mCode, clean = true).first()

    if (isEnrollmentAlreadyValid == true) {
        // Each emission of the connection flow is handled on its own, so several emissions can
        // each trigger a load or an error display.
        authenticationRepository
            .connectMCode(mCode, currentAlias.orEmpty())
            .collect { authenticationData ->
                // State 2 is a successful connection
                if (authenticationData?.state == 2) {
                    // When selectedUserModel is null, the elvis branch below loads the user
                    // directly, as if the biometry were usable.
                    if (selectedUser?.biometricData?.biometryAuthActive == true) {
                        // Load the user only if the local biometry is valid and unchanged, else refresh its state
                        selectedUserModel?.let {
                            if (it.isValid && !it.hasChanged) {
                                launchUserLoad(accessCode = mCode)
                            } else {
                                monitor.logD("Biometry is valid locally : ${it.isValid}")
                                monitor.logD("Biometry has changed on device : ${it.hasChanged}")
                                // A missing alias becomes an empty string here, the same fallback
                                // used for the connect call.
                                refreshUserState(accessCode = mCode, hash = currentAlias.orEmpty(), biometry = true)
                            }
                        } ?: launchUserLoad(accessCode = mCode)
                    } else {
                        launchUserLoad(accessCode = mCode)
                    }
                } else {
                    // The failure handling touches UI state, so it runs in a separate coroutine on
                    // the main dispatcher, and the collection does not wait for it.
                    viewModelScope.launch(dispatchers.getMainDispatcher()) {
                        monitor.logE("authenticationRepository.connectMCode() Failure -> $authenticationData")
                        getMcodeViewModel().run {
                            // Clearing the interaction flag, the search value and the text resets
                            // the code entry before the error appears.
                            hasInteracted = false
                            passwordViewData.inputListener.searchValue.value = null
                            passwordViewData.text = null
                        }

                        getProgressDialogViewModel().hide()
                        // The failure is reported as non-biometric, and no access code is passed
                        // on.
                        showAuthenticationError(
                            authenticationModel = authenticationData,
                            biometry = false,
                            accessCode = null
                        )
                    }
                }
            }
    } else {
        monitor.logD("Enrollment not valid, dialog handled by checkUserHasValidEnrollment")
    }
}
