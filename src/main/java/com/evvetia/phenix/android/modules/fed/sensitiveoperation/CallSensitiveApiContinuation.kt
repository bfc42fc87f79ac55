/*
 * Binds one result to a channel so that invoking it later sends that result, suspending until the
 * channel accepts it.
 */
package com.evvetia.phenix.android.modules.fed.sensitiveoperation

import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import kotlinx.coroutines.channels.Channel

internal class CallSensitiveApiContinuation(
    private val channel: Channel<SensitiveApiClient.ApiResult<Any>>,
    private val result: SensitiveApiClient.ApiResult<Any>
) {
    suspend operator fun invoke() = channel.send(result)
}
