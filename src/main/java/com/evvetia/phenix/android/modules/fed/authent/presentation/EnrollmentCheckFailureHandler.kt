/*
 * Reacts to a failed enrollment check by logging, hiding the progress dialog and, only when
 * showError is set, showing a technical error dialog.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation

internal object EnrollmentCheckFailureHandler {
    suspend fun handle(
        viewModel: AuthenticationEnrolledFragmentViewModel,
        isValid: Boolean?,
        showError: Boolean
    ) {
        viewModel.monitor.logE("authenticationRepository.userHasValidEnrollment() Failure -> $isValid")
        viewModel.getProgressDialogViewModel().hide()
        if (showError) {
            viewModel.authenticationCommon.showTechnicalErrorDialog(true)
        }
    }
}
