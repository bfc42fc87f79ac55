/*
 * Same as the single-result continuation but for list results: invoking it sends the stored list
 * result, suspending until the channel accepts it.
 */
package com.evvetia.phenix.android.modules.fed.sensitiveoperation

import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import kotlinx.coroutines.channels.Channel

internal class CallSensitiveApiListContinuation(
    private val channel: Channel<SensitiveApiClient.ApiResult<List<Any>>>,
    private val result: SensitiveApiClient.ApiResult<List<Any>>
) {
    suspend operator fun invoke() = channel.send(result)
}
