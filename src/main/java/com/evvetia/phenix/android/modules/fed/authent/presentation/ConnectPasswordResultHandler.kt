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
    // A null result is not AUTHENTICATED, so it fails too.
    if (result?.state == AuthenticationState.SUCCESS) {
        viewModel.passwordDialogViewModel.dismiss()
        // A new session id is made for each successful password connection.
        viewModel.viewModelScope.launch(viewModel.dispatchers.getIoDispatcher()) {
            viewModel.newUserConnect(viewModel.loggingRepository.generateSessionId(), username)
        }
    } else {
        viewModel.progressDialogViewModel.hide()
        // Only BAD_CREDENTIALS gets its own message. A null result or any other reason gets the
        // technical error.
        if (result?.authenticationErrorReason == AuthenticationErrorReason.INVALID) {
            viewModel.authenticationCommon.showBadCredentialsError()
        } else {
            viewModel.authenticationCommon.showTechnicalError(false)
        }
        viewModel.log.logE("authenticationRepository.connectPassword() Failure -> $result")
    }
}
