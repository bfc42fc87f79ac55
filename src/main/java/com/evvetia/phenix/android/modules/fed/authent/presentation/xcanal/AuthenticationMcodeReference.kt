/*
 * Validates an authentication m-code for the view model's selected user. A null access code opens
 * the failure dialog; otherwise a cold flow that runs validateAuthenticationMcode with that code
 * and m-code goes to launchXCanalValidation.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal

import kotlinx.coroutines.flow.flow

private class AuthenticationMcodeReference(private val receiver: AuthenticationXCanalViewModel) :
    (String) -> Unit {
    override fun invoke(mcode: String) {
        val selectedUser = receiver.selectedUser
        when (val accessCode = selectedUser.accessCode) {
            null -> receiver.goToConfirmationFailure()
            else -> receiver.launchXCanalValidation(
                flow {
                    validateAuthenticationMcode(
                        receiver,
                        accessCode,
                        mcode
                    )
                }
            )
        }
    }
}
