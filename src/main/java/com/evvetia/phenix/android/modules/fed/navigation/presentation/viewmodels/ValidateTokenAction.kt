/*
 * Validates the SSO token from the launch bundle against a string resource value. When a response
 * arrives, it cancels enrollment using the returned access code and token plus the bundle's token
 * type, then opens the main app. Otherwise it removes the bundle and starts the update check on
 * the main dispatcher.
 */
package com.evvetia.phenix.android.modules.fed.navigation.presentation.viewmodels

import com.axabanque.fr.R
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

internal class ValidateTokenAction(private val viewModel: LauncherActivityViewModel) {

    suspend operator fun invoke() {
        val clientSecretApigee = viewModel.resourcesRepository.fetchString(R.string.clientIdApigee)
        val ssoTokenValue: String? = viewModel.intent?.extras?.getBundle("EXTRA_SSO_BUNDLE")
            ?.getString("EXTRA_SSO_TOKEN_VALUE", "")
        // An absent bundle passes a null token to validateToken. firstOrNull gives null when nothing is
        // emitted, which leads to the fallback branch.
        val tokenResponse = viewModel.cipherRepository.validateToken(clientSecretApigee, ssoTokenValue).firstOrNull()

        if (tokenResponse != null) {
            // The bundle is read again from viewModel.intent; a missing key gives the empty
            // default, not null.
            val tokenType: String? = viewModel.intent?.extras?.getBundle("EXTRA_SSO_BUNDLE")
                ?.getString("EXTRA_SSO_TOKEN_TYPE", "")
            viewModel.anrlib.cancelEnrollment(
                mapOf(
                    "IAuthenticationTechnical.login" to tokenResponse.accessCode,
                    "IAuthenticationTechnical.oAuthTokenType" to tokenType,
                    "IAuthenticationTechnical.oAuthTokenValue" to tokenResponse.accessToken
                )
            )
            // This runs on the caller's dispatcher, which is IO when called from
            // HandleAppToAppSsoAction, unlike the fallback branch.
            viewModel.navigationCoordinator.openPhenix()
        } else {
            // The extra removal and the update check both run on the main dispatcher, in that
            // order.
            withContext(viewModel.dispatchers.getMainDispatcher()) {
                viewModel.activitySupplier.getActivity()?.intent?.removeExtra("EXTRA_SSO_BUNDLE")
                viewModel.startUpdateCheck()
            }
        }
    }
}
