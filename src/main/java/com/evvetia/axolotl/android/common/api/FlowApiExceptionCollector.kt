package com.evvetia.axolotl.android.common.api

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Call

suspend fun FlowCollector<ApiResult2<Any>>.collectFlowApiException(call: Call<Any>) {
    val channel = Channel<ApiResult2<Any>>(Channel.BUFFERED)

    call.enqueueWithLifecycle(
        onSuccess = { channel.trySend(it) },
        onFailure = { channel.trySend(it) }
    )
    // Only a success is emitted; an error ends the flow by throwing ApiException with its error
    // payload.
    when (val result = channel.receive()) {
        is ApiResult2.Success -> emit(result)
        is ApiResult2.Error ->  throw ApiException(result.error)
    }
}
