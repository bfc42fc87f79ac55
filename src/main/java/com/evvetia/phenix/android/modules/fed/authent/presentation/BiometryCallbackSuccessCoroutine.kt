/*
 * Extends the same view model with the step that follows a successful biometric prompt for a
 * login. It reads the stored biometry data for that login, combines it with the pending-change
 * flag into a BiometryDomainModel, and stores the result in selectedUserModel, which the
 * access-code path also reads. Missing data, invalid data and a biometry change all end with code
 * mode selected and the biometry menu item hidden. For a change, this happens only through the
 * callback of an informative overlay. Valid, unchanged data shows the progress dialog, checks
 * enrollment and collects the biometric connection, loading the user on state 2 and otherwise
 * reporting a failure on the main dispatcher.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation

import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.anrlib.domain.BiometryModel
import com.evvetia.phenix.android.modules.fed.authent.domain.models.BiometryDomainModel
import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationEnrolledFragmentViewModel.UnlockMode
import com.evvetia.phenix.android.modules.fed.authent.presentation.biometry.BiometryFingersUpdateDialogFragment
import com.evvetia.phenix.android.modules.fed.authent.presentation.biometry.BiometryFingersUpdateViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun AuthenticationEnrolledFragmentViewModel.biometryCallbackSuccess(login: String) {

    // The login is passed under a single key, and the first emitted value is cast to a nullable
    // BiometryModel. A null result takes the branch below, while a value of another type would
    // make the cast throw.
    val biometrySecureStorageData = securityAction.getBiometryData(
        mapOf(
            "IAuthenticationTechnical.login" to login
        )
    ).first() as BiometryModel?

    if (biometrySecureStorageData == null) {
        viewModelScope.launch(dispatchers.getMainDispatcher()) {
            // Biometry failed to read data -> Disable biometry menu item
            monitor.logD("Biometry data failed to be read on keystore, authentication by mCode is needed")
            selectedMode.setValue(UnlockMode.MCODE)
            biometryMenuItem.isVisible.setValue(false)
        }
    } else {
        // The pending check takes no parameters, and its result becomes hasChanged, which is
        // tested before validity.
        val biometryChanged = securityAction.isPending(emptyMap())
        // isValid needs all three fields to be non-null; for example, a stored hash with a null IV
        // still gives false.
        selectedUserModel = BiometryDomainModel(
            biometricHash = biometrySecureStorageData.biometricHash,
            hasChanged = biometryChanged,
            isValid = biometrySecureStorageData.encryptionIV != null &&
                    biometrySecureStorageData.encryptionCiphered != null &&
                    biometrySecureStorageData.biometricHash != null
        )
        // Because hasChanged is tested first, a changed biometry shows the overlay even when the
        // data is also invalid.
        selectedUserModel?.let {
            if (it.hasChanged) {
                // Biometry changed from device
                monitor.logD("Biometry has changed from device, show informative popin")
                // withContext suspends this routine until the overlay has been requested on the
                // main dispatcher, while the callback runs later in its own coroutine.
                withContext(dispatchers.getMainDispatcher()) {
                    val biometryFingersUpdateViewModel: BiometryFingersUpdateViewModel =
                        getBiometryFingersScope().get(BiometryFingersUpdateViewModel::class)
                    // The callback is assigned before the overlay is shown.
                    biometryFingersUpdateViewModel.callback = {
                        viewModelScope.launch(dispatchers.getMainDispatcher()) {
                            monitor.logD("Authentication by mCode is needed to enable biometry again, hide the switch to biometry button")
                            selectedMode.setValue(UnlockMode.MCODE)
                            biometryMenuItem.isVisible.setValue(false)
                        }
                    }
                    coordinator.router.showOverlayDefault(BiometryFingersUpdateDialogFragment::class.java)
                }
            } else if (!it.isValid) {
                // Biometry hash is invalid -> Disable biometry menu item and ask for mCode
                viewModelScope.launch(dispatchers.getMainDispatcher()) {
                    monitor.logD("Authentication by mCode is needed to reset biometric hash, hide the switch to biometry button")
                    selectedMode.setValue(UnlockMode.MCODE)
                    biometryMenuItem.isVisible.setValue(false)
                }
            } else {
                withContext(dispatchers.getMainDispatcher()) {
                    coordinator.showProgressDialog()
                }

                // The alias is looked up by login and passed unchanged to connectBiometry.
                val currentAlias = securityRepository.getAlias(login)
                // As in the code path, a null or false enrollment result skips the connection.
                val isEnrollmentAlreadyValid = checkUserEnrollment(username = login, clean = true).first()

                if (isEnrollmentAlreadyValid == true) {

                    authenticationRepository.connectBiometry(login, currentAlias)
                        .collect { authenticationBiometryData ->
                            // State 2 is a successful connection
                            if (authenticationBiometryData?.state == 2) {
                                launchUserLoad(login)
                            } else {
                                viewModelScope.launch(dispatchers.getMainDispatcher()) {
                                    // Any other state, including a null emission, goes to
                                    // biometryConnectFailure on the main dispatcher with the
                                    // received data and the login.
                                    biometryConnectFailure(authenticationBiometryData, login)
                                }
                            }
                        }
                } else {
                    monitor.logD("Enrollment not valid, dialog handled by checkUserHasValidEnrollment")
                }
            }
        }
    }
}
