/*
 * Requests operation data for a path id and then blocks on the holder's latch until the done or
 * fail callback releases it. It then merges what those callbacks filled in with the holder's
 * success flag into one response, which it emits.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.axolotl.android.anrlib.utils.anrlib.safeEmit
import com.evvetia.commons.android.anrlib.push.CrossCanalValidationNotificationData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.CountDownLatch

class OperationDataCoroutine(
    val arguments: Map<String, Any?>,
    val operationHolder: AnrLibAxolotlOperationAction
){
    suspend fun run(producerScope: ProducerScope<Any?>) {
        // Both arguments are required; if either is missing or has the wrong type, the method
        // throws before any request is made.
        val pathId = arguments["IValidationCrossCanalTechnicalModule.pathId"] as? String
            ?: throw IllegalArgumentException("IllegalArgumentException")
        val is3DS = arguments["IValidationCrossCanalTechnicalModule.is3DS"] as? Boolean
            ?: throw IllegalArgumentException("IllegalArgumentException")

        // A fresh latch is installed before the request is sent, so the await below waits for this
        // request's callback and not an earlier one.
        operationHolder.latch = CountDownLatch(1)
        // Filled by the done / fail callbacks before the latch is released
        val success = Ref.ObjectRef<CrossCanalValidationNotificationData?>()
        val errorMessage = Ref.ObjectRef<String>()
        // Starts empty, so the response carries an empty message when the fail callback never
        // runs.
        errorMessage.element = ""

        operationHolder.operationsService.getOperationData(pathId, is3DS)
            .done(ConsentOrValidationDoneCallback(success, operationHolder, 1))
                .fail(DataFailCallback(errorMessage, operationHolder, 2))

        // This blocks the underlying thread, not just the coroutine, until a callback counts the
        // latch down.
        operationHolder.latch.await()

        val result = ApiResponseFactory.buildDefaultResponse(
            success.element,
            operationHolder.success,
            errorMessage.element
        )
        producerScope.safeEmit(result)
    }
}
