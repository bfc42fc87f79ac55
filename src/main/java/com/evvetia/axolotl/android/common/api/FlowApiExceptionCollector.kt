/*
 * Waits on one enqueued Retrofit call through a buffered channel, emits a Success result
 * downstream and throws ApiException with the error for an Error result.
 */
package com.evvetia.axolotl.android.common.api

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Call

suspend fun FlowCollector<ApiCallResult<Any>>.collectFlowApiException(call: Call<Any>) {
    val channel = Channel<ApiCallResult<Any>>(Channel.BUFFERED)

    call.enqueueWithLifecycle(
        onSuccess = { channel.trySend(it) },
        onFailure = { channel.trySend(it) }
    )
    when (val result = channel.receive()) {
        is ApiCallResult.Success -> emit(result)
        is ApiCallResult.Error ->  throw ApiException(result.error)
    }
}
