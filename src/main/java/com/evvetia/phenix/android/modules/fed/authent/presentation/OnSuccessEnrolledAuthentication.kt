/*
 * Runs after an enrolled login succeeds. It loads the biometry status and the feature flags in
 * parallel, and stores the biometry on the user under the given key. It then runs the
 * post-authentication call and passes each result it emits to HandleEnrolledAuthResult.
 * Authentication starts only after both loads have emitted.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation

import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.anrlib.domain.BiometryModel
import com.evvetia.phenix.android.modules.fed.authent.utils.CallAfterAuthentication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class OnSuccessEnrolledAuthentication(
    private val viewModel: AuthenticationEnrolledFragmentViewModel,
    private val key: String
){

    suspend operator fun invoke(scope: CoroutineScope) {
        // Retrieve the biometry status (async)
        val biometryStatus = scope.async {
            // Only the first emission is taken; a value that is not a BiometryModel is skipped by
            // the safe cast below.
            viewModel.securityRepository.getBiometryStatus().first<Any?>()
        }
        // Check Feature Flipping (async)
        val shouldShowBiometric = scope.async {
            viewModel
                .featureFlippingRepository
                .load(viewModel.authenticationRepository.getAccessToken())
                .first<Any?>()
        }
        // Update the user biometry
        (biometryStatus.await() as? BiometryModel)?.let {
            viewModel.userRepository.updateBiometry(key, it)
        }
        // Awaiting here holds authentication back until the feature flag load has emitted.
        shouldShowBiometric.await()

        // Authenticate user
        CallAfterAuthentication(viewModel.authenticationCommon, key, viewModel.getProgressDialogViewModel()).authenticate()
            .collect { authResult ->
                viewModel.viewModelScope.launch(viewModel.dispatchers.getIoDispatcher()) {
                    // Each result gets its own io job in the view model scope, so collecting goes
                    // on without waiting for navigation.
                    HandleEnrolledAuthResult(
                        authResult = authResult,
                        viewModel = viewModel
                    ).invoke()
                }
            }
    }
}
