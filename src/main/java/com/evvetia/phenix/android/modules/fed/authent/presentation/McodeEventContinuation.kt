/*
 * Switches the enrolled screen view model's selected unlock mode to MCODE.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation

internal fun setMcodeMode(viewModel: AuthenticationEnrolledFragmentViewModel) {
    viewModel.selectedMode.value = AuthenticationEnrolledFragmentViewModel.UnlockMode.MCODE
}
