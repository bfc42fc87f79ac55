/*
 * Reacts to an invalid enrollment by logging and hiding progress. When showError is set, it shows
 * a revoked-enrollment dialog whose action reloads the users with no access code. It then removes
 * the user from the repository.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation

internal object EnrollmentInvalidHandler {
    /**
     * Reloads the user list with nothing selected.
     */
    class ResetEnrollmentErrorAction(
        private val viewModel: AuthenticationEnrolledFragmentViewModel
    ) : () -> Unit {
        override fun invoke() {
            viewModel.loadUsers(
                accessCode = null
            )
        }
    }

    suspend fun handle(
        viewModel: AuthenticationEnrolledFragmentViewModel,
        isValid: Boolean?,
        showError: Boolean,
        username: String
    ) {
        viewModel.monitor.logE("authenticationRepository.userHasValidEnrollment() false -> $isValid")
        viewModel.getProgressDialogViewModel().hide()
        if (showError) {
            viewModel.authenticationCommon.showRevokedEnrolledDialog(ResetEnrollmentErrorAction(viewModel))
        }
        // The user is removed whether or not the dialog was shown.
        viewModel.userRepository.removeUser(username)
    }
}
