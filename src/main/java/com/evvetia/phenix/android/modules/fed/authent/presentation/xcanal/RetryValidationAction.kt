/*
 * Confirms an authentication by biometry. When the selected user has an access code, it passes a
 * cold flow running validateAuthenticationBiometry to launchXCanalValidation; a null code opens
 * the failure dialog instead.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal

import kotlinx.coroutines.flow.flow

internal class RetryValidationAction(private val viewModel: AuthenticationXCanalViewModel) :
    () -> Unit {
    override fun invoke() {
        val selectedUser = viewModel.selectedUser
        when (val accessCode = selectedUser.accessCode) {
            null -> viewModel.goToConfirmationFailure()
            else -> viewModel.launchXCanalValidation(
                flow {
                    validateAuthenticationBiometry(
                        viewModel,
                        accessCode
                    )
                }
            )
        }
    }
}
