package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.axolotl.android.anrlib.utils.anrlib.safeEmit
import com.evvetia.commons.android.anrlib.push.CrossCanalValidationNotificationData
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope

/**
 * Perform a strong authentication for validation of a cross canal operation using MCode protection
 * @param channel Output Flow escape
 * @param params map of the parameters for this operation
 * @throws Exception in case of exception a complete crash of the Coroutine
 */
suspend fun AnrLibAxolotlOperationAction.validateCrossCanalOperationByMCode(
    channel: ProducerScope<Any?>,
    params: Map<String, Any?>
) {

    // All three parameters are required; a missing or wrongly typed entry throws before the latch
    // is replaced.
    val login: String = params["IValidationCrossCanalTechnicalModule.accessCode"] as? String
        ?: throw IllegalArgumentException("IllegalArgumentException")
    val operation: CrossCanalValidationNotificationData =
        params["IValidationCrossCanalTechnicalModule.data"] as? CrossCanalValidationNotificationData
            ?: throw IllegalArgumentException("IllegalArgumentException")
    val mCode: String = params["IValidationCrossCanalTechnicalModule.mCode"] as? String
        ?: throw IllegalArgumentException("IllegalArgumentException")

    // initialise locks
    latch = CountDownLatch(1)
    // CrossCanalValidationDoneCallback kind 0 sets this to true on success; otherwise it stays
    // null and is emitted as data.
    val result = Ref.ObjectRef<Any?>()
    val error = Ref.ObjectRef<String>()
    // Empty, not null, so a successful validation emits an empty error message.
    error.element = ""

    // validate the operation with the mCode
    val authent = authenticationService.crossCanalValidateByMCode(
        login,
        mCode,
        operation.operationData,
        operation.operationId,
        operation.is3DS
    ).done(CrossCanalValidationDoneCallback(0, result, this))
    authent.fail(AuthenticationErrorCallback(1, error, this))

    // wait for effective authent
    latch.await()

    // return the result
    ApiResponseFactory.buildDefaultResponse(
        completion = result.element,
        completed = success,
        errorMessage = error.element
    ).also { channel.safeEmit(it) }
}
