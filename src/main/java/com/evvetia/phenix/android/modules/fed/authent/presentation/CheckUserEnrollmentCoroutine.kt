/*
 * Checks whether a username still has a valid enrollment and turns the answer into a one-value
 * flow. It first seeds the security repository with the username, then takes the repository's
 * first answer. A true answer is emitted at once. A false or null answer first starts a
 * main-dispatcher handler that hides progress and may show a dialog.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

// Emits the enrollment state: true when valid, false when invalid, null when the check failed.
internal fun AuthenticationEnrolledFragmentViewModel.checkUserEnrollment(
    username: String,
    clean: Boolean
): Flow<Boolean?> = flow {
    securityRepository.setSeed(username)
    val userHasValidEnrollment = authenticationRepository.userHasValidEnrollment(username).first()

    if (userHasValidEnrollment == true) {
        emit(true)
    } else {
        if (userHasValidEnrollment == false) {
            // The clean argument becomes the handlers' showError flag. launch does not wait for
            // the handler, so the value below can be emitted before the handler finishes.
            viewModelScope.launch(dispatchers.getMainDispatcher()) {
                EnrollmentInvalidHandler.handle(
                    this@checkUserEnrollment,
                    userHasValidEnrollment,
                    clean,
                    username
                )
            }
        } else {
            viewModelScope.launch(dispatchers.getMainDispatcher()) {
                EnrollmentCheckFailureHandler.handle(
                    this@checkUserEnrollment,
                    userHasValidEnrollment,
                    clean
                )
            }
        }
        emit(userHasValidEnrollment)
    }
}
