/*
 * Validates a cross-canal operation through the authentication service's OATH OTP validation,
 * passing the access code, an enrollment token and the operation's data, id and 3DS flag. It then
 * blocks on a fresh latch. The done callback writes true into the result holder, and the fail
 * callback receives the error holder. After the latch is released, both holders and the action's
 * success flag are packed into a default response, which is emitted on the channel.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.axolotl.android.anrlib.utils.anrlib.safeEmit
import com.evvetia.commons.android.anrlib.push.CrossCanalValidationNotificationData
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope

suspend fun AnrLibAxolotlOperationAction.validateCrossCanalOperationByBiometry(
    channel: ProducerScope<Any?>,
    params: Map<String, Any?>
) {

    // A missing or non-String access code, or missing notification data, throws
    // IllegalArgumentException before any service call is made.
    val login: String = params["IValidationCrossCanalTechnicalModule.accessCode"] as? String
        ?: throw IllegalArgumentException("IllegalArgumentException")
    val operation: CrossCanalValidationNotificationData =
        params["IValidationCrossCanalTechnicalModule.data"] as? CrossCanalValidationNotificationData
            ?: throw IllegalArgumentException("IllegalArgumentException")

    // initialise locks
    latch = CountDownLatch(1)
    val result = Ref.ObjectRef<Any?>()
    val error = Ref.ObjectRef<String>()
    // The error holder starts empty, so the emitted response carries an empty message unless a
    // failure writes one.
    error.element = ""

    // The enrollment token is looked up with the access code passed under the login key.
    val authent = authenticationService.crossCanalValidateByOathOtp(
        login,
        anrSecurityAction.getEnrollmentToken(mapOf("IAuthenticationTechnical.login" to login)),
        operation.operationData,
        operation.operationId,
        operation.is3DS
    ).done(BiometryValidationDoneCallback(result, this))
    authent.fail(AuthentOrOperationFailCallback(error, this, 1))

    // wait for effective authent
    latch.await()

    // return the result
    ApiResponseFactory.buildDefaultResponse(
        completion = result.element,
        completed = success,
        errorMessage = error.element
    ).also { channel.safeEmit(it) }
}
