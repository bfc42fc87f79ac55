/*
 * Syncs the selected user's biometric hash with the server, then reloads the user. With no
 * selected user it only reloads. A valid model keeps its hash; otherwise a server reset is
 * requested and a failure gives null. A null hash leads to one retry through refreshUserState when
 * allowed, or else a reload. A non-null hash is sent through the update use case, and the user is
 * reloaded whatever the outcome.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation

import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.modules.fed.authent.domain.usecases.inputs.ResetBiometryInput
import com.evvetia.phenix.android.modules.fed.authent.domain.usecases.inputs.UpdateBiometryInput

internal class ResetBiometryContinuation(
    private val viewModel: AuthenticationEnrolledFragmentViewModel,
    private val userHash: String,
    private val userSalt: String,
    private val allowRetry: Boolean
    ) {

    suspend fun invoke() {
        val userModel = viewModel.selectedUserModel
        if (userModel == null) {
            viewModel.launchUserLoad(userHash)
        } else {
            // If the model is valid, its stored hash is reused; otherwise the hash comes from the
            // server reset, and any non-success result gives null.
            val biometricHash = if (userModel.isValid) {
                userModel.biometricHash
            } else {
                when (val resetBiometryResult = viewModel.resetBiometryUseCase.transform(
                    ResetBiometryInput(
                        userHash,
                        userSalt
                    )
                )) {
                    is Result.Success -> {
                        viewModel.monitor.logD("Reset biometry server side success")
                        resetBiometryResult.data
                    }
                    else -> {
                        viewModel.monitor.logD("Reset biometry server side failure")
                        null
                    }
                }
            }

            // The new value is written back even when it is null, which replaces any earlier hash
            // on the model.
            userModel.biometricHash = biometricHash

            // loadResult is Unit after a retry; otherwise it holds what launchUserLoad returned.
            // If launchUserLoad returns null, the check at the end calls it a second time.
            val loadResult = if (userModel.biometricHash == null) {
                // retry send new hash on server, only once
                if (allowRetry) {
                    viewModel.monitor.logD("Retry send new hash on server, only once")
                    // This is called with false as the last argument, which follows the "only
                    // once" rule for retries.
                    viewModel.refreshUserState(userHash,
                        userSalt,
                        false
                    )
                    Unit
                } else {
                    viewModel.launchUserLoad(userHash)
                }
            } else {
                // The hash was checked for null just above. The update result only picks the log
                // message, and the user is reloaded either way.
                when (viewModel.updateBiometryUseCase.transform(
                    UpdateBiometryInput(
                        userHash,
                        userModel.biometricHash!!
                    )
                )) {
                    is Result.Success -> {
                        viewModel.monitor.logD("Update biometry success, authentication can succeed")
                    }
                    else -> {
                        viewModel.monitor.logD("Update biometry failure, retry reset biometry next time")
                    }
                }
                viewModel.launchUserLoad(userHash)
            }

            // start the user load again when it gave no result
            if (loadResult == null) {
                viewModel.launchUserLoad(userHash)
            }
        }
    }

}
