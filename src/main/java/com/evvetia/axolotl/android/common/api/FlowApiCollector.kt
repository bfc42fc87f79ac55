/*
 * Turns one enqueued Retrofit call into a single flow emission by suspending on a buffered channel
 * until a callback sends its ApiCallResult.
 */
package com.evvetia.axolotl.android.common.api

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Call

suspend fun FlowCollector<ApiCallResult<Any>>.collectFlowApi(call: Call<Any>) {
    val channel = Channel<ApiCallResult<Any>>(Channel.BUFFERED)

    call.enqueueWithLifecycle(
        onSuccess = { channel.trySend(it) },
        onFailure = { channel.trySend(it) }
    )
    val result = channel.receive()
    emit(result)
}
