package com.evvetia.phenix.android.modules.fed.authent.presentation

internal object EnrollmentInvalidHandler {
    /**
     * Reloads the user list with nothing selected and keeps the biometry focus position.
     */
    class ResetEnrollmentErrorAction(
        private val viewModel: AuthenticationEnrolledFragmentViewModel
    ) : () -> Unit {
        override fun invoke() {
            viewModel.loadUsers(
                selectedAccessCode = null,
                focusOnPositionAfterRemoval = viewModel.getBiometryViewModel().focusPosition
            )
        }
    }

    suspend fun handle(
        viewModel: AuthenticationEnrolledFragmentViewModel,
        isValid: Boolean?,
        showError: Boolean,
        username: String
    ) {
        viewModel.log.logE("authenticationRepository.userHasValidEnrollment() false -> $isValid")
        viewModel.progressDialogViewModel.hide()
        if (showError) {
            viewModel.authenticationCommon.showInvalidEnrollmentError(ResetEnrollmentErrorAction(viewModel))
        }
        // The user is removed whether or not the error was shown.
        viewModel.userRepository.removeUser(username)
    }
}
