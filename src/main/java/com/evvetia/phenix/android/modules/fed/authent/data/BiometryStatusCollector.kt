/*
 * Exposes the biometry status as a cold Flow of nullable Boolean. Each collection logs, then
 * observes the security action with no attributes, and maps every ApiCallResult to its body on
 * success or to null on error. Exceptions thrown upstream are caught and re-emitted as an Error
 * result, so they reach the emitter as a null status instead of ending the flow.
 */
package com.evvetia.phenix.android.modules.fed.authent.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class BiometryStatusCollector(
    private val repository: AnrLibSecurityRepository
) {
    val status: Flow<Boolean?> = flow {
        repository.monitor.logD("getBiometryStatus()")
        repository.securityAction
            .observeStatus(emptyMap())
            .catch {
                okhttp3.Headers.headersOf()
                emit(
                    ApiCallResult.Error(
                        ApiResult.ApiErrorDetail(
                            it.message,
                            it
                        )
                    )
                )
            }
            .collect(BiometryStatusEmitter(this))
    }

    private class BiometryStatusEmitter(
        private val emitter: FlowCollector<Boolean?>
    ) : FlowCollector<Any?> {
        /**
         * Values arrive as Any? and are cast to ApiCallResult<Boolean>; the Error branch logs
         * through describe before yielding its value.
         */
        override suspend fun emit(value: Any?) {
            emitter.emit(
                when (val value = value as ApiCallResult<Boolean>) {
                    is ApiCallResult.Success -> {
                        value.body
                    }
                    is ApiCallResult.Error -> {
                        // An unknown status is emitted as null
                        value.describe("getBiometryStatus")
                        null
                    }
                }
            )
        }
    }
}
