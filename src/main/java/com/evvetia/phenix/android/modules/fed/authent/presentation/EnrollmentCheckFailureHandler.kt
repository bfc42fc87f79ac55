package com.evvetia.phenix.android.modules.fed.authent.presentation

internal object EnrollmentCheckFailureHandler {
    suspend fun handle(
        viewModel: AuthenticationEnrolledFragmentViewModel,
        isValid: Boolean?,
        showError: Boolean
    ) {
        viewModel.log.logE("authenticationRepository.userHasValidEnrollment() Failure -> $isValid")
        viewModel.progressDialogViewModel.hide()
        // When showError is false the failure is only logged and the dialog hidden.
        if (showError) {
            viewModel.authenticationCommon.showTechnicalError(true)
        }
    }
}
