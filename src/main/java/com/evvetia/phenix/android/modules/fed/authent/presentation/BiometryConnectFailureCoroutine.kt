/*
 * Handles a failed biometric connection by logging the result, hiding the progress dialog, then
 * showing an authentication error for the user.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation

import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationModel

internal suspend fun AuthenticationEnrolledFragmentViewModel.biometryConnectFailure(
    result: AuthenticationModel?,
    username: String
) {
    monitor.logE("authenticationRepository.connectBiometry() Failure -> $result")
    getProgressDialogViewModel().hide()
    showAuthenticationError(result, true, username)
}
