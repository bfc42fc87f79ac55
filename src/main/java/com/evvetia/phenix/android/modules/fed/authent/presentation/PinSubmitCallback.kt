/*
 * Handles a submitted PIN: it starts loading users with that PIN and the biometry init-error
 * handler, then closes the bottom drawer.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation

internal class PinSubmitCallback(
    private val viewModel: AuthenticationEnrolledFragmentViewModel
    ) :
    (String) -> Unit {

    override fun invoke(pin: String) {
        viewModel.loadUsers(
            pin, viewModel.getBiometryViewModel().onInitError
        )
        viewModel.getBottomDrawerViewModel().bottomDrawerLayoutData.close()
    }

}
