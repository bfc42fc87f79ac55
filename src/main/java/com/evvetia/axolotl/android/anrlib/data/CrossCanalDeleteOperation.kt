/*
 * Deletes one operation through the operations service and turns its asynchronous done or fail
 * callback into a single response emitted on a producer scope. invoke reads two string parameters,
 * installs a new latch on the shared operation, registers the callbacks, blocks the calling
 * coroutine until one callback counts the latch down, then builds the response from what the
 * callbacks stored.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.axolotl.android.anrlib.utils.anrlib.safeEmit
import java.util.concurrent.CountDownLatch

import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Ref

internal class CrossCanalDeleteOperation(
        private val parameters: Map<String, Any?>,
        private val operation: AnrLibAxolotlOperationAction
){

    suspend operator fun invoke(producerScope: ProducerScope<Any?>) {
        // If either key is missing or not a String, the call throws before any service call is
        // made.
        val operationId =
            parameters["IValidationCrossCanalTechnicalModule.operationId"] as? String ?: throw IllegalArgumentException("IllegalArgumentException")
        val accessCode =
            parameters["IValidationCrossCanalTechnicalModule.accessCode"] as? String ?: throw IllegalArgumentException("IllegalArgumentException")
        // A CountDownLatch cannot be reset, so each call replaces it with a new one of count 1
        // that either callback releases.
        operation.latch = CountDownLatch(1)
        val response = Ref.ObjectRef<Any?>().apply { element = null }
        // Stays empty unless the fail callback runs.
        val error = Ref.ObjectRef<String>().apply { element = "" }
        operation.operationsService.deleteOperation(accessCode, operationId)
            .done {
                response.element = it
                operation.latch.countDown()
            }
            .fail {
                error.element = "declined"
                operation.success = false
                operation.latch.countDown()
            }
        // Blocks until one of the callbacks above has released the latch
        operation.latch.await()
        // The completed flag comes from operation.success, which only the fail callback changes
        // here.
        val responseValue = ApiResponseFactory.buildDefaultResponse(
            completion = response.element,
            completed = operation.success,
            errorMessage = error.element
        )
        producerScope.safeEmit(responseValue)
    }
}
