/*
 * Routes the result of a password connection. On success it closes the password dialog and
 * continues the new user's authentication. Otherwise it hides progress, picks an error dialog from
 * the failure reason, and logs the result.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation

import androidx.lifecycle.viewModelScope
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationModel
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationErrorReason
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationState
import kotlinx.coroutines.launch

internal suspend fun connectPasswordResult(
    result: AuthenticationModel?,
    viewModel: AuthenticationEnrolledFragmentViewModel,
    username: String
) {
    if (result?.state == AuthenticationState.SUCCESS) {
        viewModel.getPasswordDialogViewModel().dismissDialog()
        // The new user's authentication runs in its own io coroutine.
        viewModel.viewModelScope.launch(viewModel.dispatchers.getIoDispatcher()) {
            NewUserAuthenticationContinuation(viewModel, username).invoke(this)
        }
    } else {
        viewModel.getProgressDialogViewModel().hide()
        // A null result, or any reason other than INVALID, falls through to the technical error
        // dialog, shown with false.
        if (result?.authenticationErrorReason == AuthenticationErrorReason.INVALID) {
            viewModel.authenticationCommon.showErrorDialog()
        } else {
            viewModel.authenticationCommon.showTechnicalErrorDialog(false)
        }
        viewModel.monitor.logE("authenticationRepository.connectPassword() Failure -> $result")
    }
}
