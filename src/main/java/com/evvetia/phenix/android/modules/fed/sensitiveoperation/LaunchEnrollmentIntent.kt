/*
 * Turns a SensibleOperation into an Intent for EnrollmentAndValidationActivity by copying its
 * fields into string-keyed extras, then starts that activity through the given activity's
 * launcher. When the launched activity returns, its result is logged and handed to the
 * SensitiveOperation's onActivityResult.
 */
package com.evvetia.phenix.android.modules.fed.sensitiveoperation

import android.content.Intent
import com.evvetia.axolotl.android.common.implementations.AxolotlActivity
import com.evvetia.axolotl.android.common.implementations.ActivityLaunchContract.ActivityLaunchRequest
import com.evvetia.commons.android.anrlib.activity.EnrollmentAndValidationActivity
import com.evvetia.commons.android.anrlib.models.SensibleOperation

internal class LaunchEnrollmentIntent(
    private val sensitiveOperation: SensitiveOperation,
    private val sensibleOperation: SensibleOperation
) {
    operator fun invoke(axolotlActivity: AxolotlActivity) {
        val sensitiveOperationIntent = Intent(
            axolotlActivity,
            EnrollmentAndValidationActivity::class.java
        )
        sensitiveOperationIntent.putExtra("operationUrl", sensibleOperation.url)
        sensitiveOperationIntent.putExtra("operationId", sensibleOperation.operationId)
        sensitiveOperationIntent.putExtra("responseType", sensibleOperation.responseType.name)
        // Payload and headers are optional; when either is null its extra is left out of the
        // Intent entirely.
        if (sensibleOperation.payload != null) {
            sensitiveOperationIntent.putExtra("payload", sensibleOperation.payload.toString())
        }
        sensitiveOperationIntent.putExtra("httpMethod", sensibleOperation.httpMethod.toString())
        if (sensibleOperation.headers != null) {
            sensitiveOperationIntent.putExtra("headers", sensibleOperation.headers.toString())
        }
        // Copied to a local so the null check smart-casts; unlike payload and headers, the mode
        // extra is always present, with an empty string when no OTP mode is set.
        val otpOperationMode = sensibleOperation.otpOperationMode
        if (otpOperationMode != null) {
            sensitiveOperationIntent.putExtra("mode", otpOperationMode.name)
        } else {
            sensitiveOperationIntent.putExtra("mode", "")
        }
        sensitiveOperationIntent.putExtra("body", sensibleOperation.body)
        sensitiveOperation.monitor.logD("launch sensitiveOperationIntent for sensibleOperation=$sensibleOperation")
        // The callback runs once the launched activity returns and passes its result back to the
        // owning SensitiveOperation.
        axolotlActivity.launcher.launch(ActivityLaunchRequest(sensitiveOperationIntent) {
            sensitiveOperation.monitor.logD("Return from sensitiveOperationIntent with activityResult=$it")
            sensitiveOperation.onActivityResult(it)
        })
    }
}
