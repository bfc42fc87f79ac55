/*
 * Completes a new user's authentication: it waits for feature flags to load, takes the first
 * authentication result, then handles it on the main dispatcher. Success starts enrollment, while
 * access errors, other errors and null results route to their own screens or events.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation

import androidx.lifecycle.viewModelScope
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationResult
import com.evvetia.phenix.android.modules.fed.authent.navigateToModule
import com.evvetia.phenix.android.modules.fed.authent.presentation.nocontract.NoContractFragment
import com.evvetia.phenix.android.modules.fed.authent.utils.CallAfterAuthentication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal suspend fun AuthenticationFragmentViewModel.onSuccessNewUserAuthentication(userId: String) {
    coroutineScope {
        // Feature flags must be loaded before the authentication result is requested
        featureFlipping(this).await()
        val result = CallAfterAuthentication(authenticationCommon, userId, progressDialogViewModel())
            .authenticate()
            .first()
        // This job belongs to viewModelScope, not the local scope, so the suspend function returns
        // without waiting for the result handling.
        viewModelScope.launch(dispatchers.getMainDispatcher()) {
            handleAuthenticationResult(result, userId)
        }
    }
}

private fun AuthenticationFragmentViewModel.featureFlipping(scope: CoroutineScope) = scope.async {
    // Only the first emission is awaited and its value is discarded.
    featureFlippingRepository.load(authenticationRepository.getAccessToken()).first<Any?>()
}

private fun AuthenticationFragmentViewModel.handleAuthenticationResult(
    result: AuthenticationResult?,
    userId: String
) = when (result) {
    AuthenticationResult.SUCCESS -> {
        // The first lambda saves the user, starts tracking and navigates on success; the second
        // clears user data and resolves the authentication screen.
        securityRepository.startEnrollmentProcess({
            userRepository.saveUser(userId)
            manageTrackingInitialization()
            coordinator.navigateToModule(FunctionalCatalogModules.AuthenticationFunctionalEvent.AUTHENT_SUCCESS)
        }, {
            userRepository.clear()
            coordinator.resolveAuthenticationScreen()
        })
    }
    AuthenticationResult.ACCESS_ERROR -> {

        coordinator.router.show(
            NoContractFragment::class.java,
            mapOf<String, Any>(),
            true
        )
    }
    // A null result follows the same blocking path as an explicit error.
    AuthenticationResult.ERROR, null -> coordinator.navigateToModule(
        FunctionalCatalogModules.AuthenticationBlockingEvent.SMI_BLOCKING
    )
}
