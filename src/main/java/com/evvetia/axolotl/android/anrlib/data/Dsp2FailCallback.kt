package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.services.ANRLibCoreError
import com.evvetia.anrlib.core.services.authentication.IAuthenticationService
import com.evvetia.commons.android.anrlib.EnrollmentManager
import com.evvetia.commons.android.anrlib.otp.OTPOperation
import com.evvetia.mobile.component.http.http.HttpResponse
import org.jdeferred.FailCallback

/**
 * kind 0 expects an AnrLibAxolotlDsp2Action with an HttpResponse rejection, 1 an
 * EnrollmentManager, any other value an OTPOperation.
 */
class Dsp2FailCallback<T>(
    private val target: Any,
    private val kind: Int
) : FailCallback<T> {

    override fun onFail(rejection: T) {
        when (kind) {
            0 -> {
                val action = target as AnrLibAxolotlDsp2Action
                val response = rejection as HttpResponse<*>
                with(action) {
                    monitor.logE("DSP2 Payment : patchPayment failed !")
                    // Logged on the calling thread; the follow-up runs on the UI thread and is
                    // skipped when no activity is held.
                    activityHolder.getActivity()?.runOnUiThread {
                        handleDsp2PaymentV2Error(response.headers?.get("link"), Dsp2ResetAction(action))
                    }
                }
            }
            1 -> (target as EnrollmentManager).onValidatePublicKeyError(
                rejection as IAuthenticationService.AuthenticationError
            )
            else -> OTPOperation.reportFunctionalError(target as OTPOperation<*, *>, rejection as ANRLibCoreError)
        }
    }
}
