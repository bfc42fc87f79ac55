/*
 * Checks that an access code still has a valid enrollment, and only then waits for the
 * authentication result to route to the success or failure confirmation. The check seeds the
 * security repository with the code, takes the first repository answer and emits it once through a
 * local flow. A false answer revokes the user and goes to failure, a null answer shows a technical
 * error, and both end the call early.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal

import androidx.lifecycle.viewModelScope
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationModel
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationState
import com.evvetia.phenix.android.modules.fed.authent.utils.EmptyAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

internal suspend fun AuthenticationXCanalViewModel.doValidate(
    accessCode: String,
    authenticationFlow: Flow<AuthenticationModel?>
) {
    val authenticationSucceed: AuthenticationModel?
    val validEnrollment = flow {
        // Check if this accessCode is still a valid enrollment
        securityRepository.setSeed(accessCode)
        val response = authenticationRepository
            .userHasValidEnrollment(accessCode)
            .first()
        val value: Boolean? = when (response) {
            true -> response
            false -> {
                // This is launched rather than awaited, so false is emitted and doValidate returns
                // before the dialog, user removal and failure navigation finish.
                viewModelScope.launch(dispatchers.getIoDispatcher()) {
                    monitor.logE("authenticationRepository.userHasValidEnrollment() false -> $response")

                    // Reset all authentication steps
                    authenticationCommon.showRevokedEnrolledDialog(EmptyAction)

                    userRepository.removeUser(accessCode)
                    goToConfirmationFailure()
                }
                false
            }
            null -> {
                viewModelScope.launch(dispatchers.getIoDispatcher()) {
                    monitor.logE("authenticationRepository.userHasValidEnrollment() Failure -> $response")
                    // Show the technical error
                    authenticationCommon.showTechnicalErrorDialog(true)
                }
                null
            }
        }

        emit(value)
    }.first()
    if (validEnrollment != true) {
        return
    }

    // If validation failed -> Finish this use case (restart)
    authenticationSucceed = authenticationFlow.first()
    // A null model or any state other than SUCCESS counts as failure; success navigation runs on
    // the IO dispatcher, while failure runs in the caller's context.
    if (authenticationSucceed?.state == AuthenticationState.SUCCESS) {
        viewModelScope.launch(dispatchers.getIoDispatcher()) {
            goToConfirmationSuccess()
        }
    } else {
        goToConfirmationFailure()
    }
}
