package com.evvetia.phenix.android.modules.axa.dashboard.home.domain.usecase

import com.evvetia.axolotl.android.anrlib.domain.EnrollmentSource
import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.HomeCheckUseCase
import com.evvetia.phenix.android.modules.axa.dashboard.home.domain.HomeRepository

import kotlinx.coroutines.flow.first

/**
 * Use case to check if biometry prompt should be shown
 */
class DashboardNeedToShowBiometricPromptUseCase(
    private val dashboardRepository: HomeRepository,
    private val securityAction: EnrollmentSource
) : HomeCheckUseCase {

    /**
     * Any exception from the repository or the enrollment source becomes a Result.Failure carrying
     * its message and cause.
     */
    override suspend fun transform(param: String): Result<Boolean> =
        try {
            // This runs on every call, before the count lookup and whatever the count turns out to
            // be.
            dashboardRepository.hideHomeItem(param)

            // Check from the repository how many times this user has already logged in the app
            dashboardRepository.findHomeItem(param).let { result ->
                if (result is Result.Success) {
                    // Only a count of exactly 2 leads to the biometric check; 1, 3 or more return
                    // Success(false).
                    if (result.data == 2) {
                        QuickMonitorLogging.logD("User $param has logged ${result.data} time(s)")
                        securityAction.getBiometryStatus(emptyMap<String, Any>())
                            .first()
                            .let { response ->
                                when {
                                    // Any response other than ApiCallResult.Success is reported as a
                                    // Failure, not as false.
                                    response is ApiCallResult.Success<*> -> {
                                        // A body that is false or null counts as not activated and
                                        // falls through to the enrollment check.
                                        if (response.body == true) {
                                            // Biometric already activated, do nothing.
                                            QuickMonitorLogging.logD("Biometry is already activated, so nothing to do")
                                            Result.Success(false)
                                        } else {
                                            // Biometric not already activated,
                                            // check if user is already known on this device
                                            val haveHisBiometricsRegistered = securityAction.isEnrolled(emptyMap<String, Any>())
                                            QuickMonitorLogging.logD("User has registered biometry on his device : $haveHisBiometricsRegistered")
                                            // The prompt is wanted only when biometrics are
                                            // enrolled on the device.
                                            Result.Success(haveHisBiometricsRegistered)
                                        }
                                    }
                                    else -> Result.Failure("Can't get biometric status")
                                }
                            }
                    } else {
                        // Any other number of logins: nothing to do
                        QuickMonitorLogging.logD("User $param has logged ${result.data} time(s), so nothing to do")
                        Result.Success(false)
                    }
                } else {
                    // A lookup that is not a Success is logged as an error and reported as a
                    // Failure rather than false.
                    val message = "Can't get nb connections for user $param"
                    QuickMonitorLogging.logE(message)
                    Result.Failure(message)
                }
            }
        } catch (e: Exception) {
            Result.Failure(e.message, e)
        }
}
