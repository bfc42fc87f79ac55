/*
 * Revokes biometric enrollment as a cold Flow of Boolean. Each collection logs, then calls
 * revokeEnrollment with no attributes, turns upstream exceptions into an Error result and maps
 * each result to true or false.
 */
package com.evvetia.phenix.android.modules.fed.authent.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class RevokeEnrollmentCollector(
    private val repository: AnrLibSecurityRepository
) {
    val status: Flow<Boolean> = flow {
        repository.monitor.logD("revokeEnrollment")
        repository.securityAction
            .revokeEnrollment(emptyMap())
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
            .collect(RevokeEnrollmentEmitter(this))
    }

    private class RevokeEnrollmentEmitter(
        private val emitter: FlowCollector<Boolean>
    ) : FlowCollector<Any?> {
        /**
         * Values arrive untyped and are cast to ApiCallResult<Boolean> before matching.
         */
        override suspend fun emit(value: Any?) {
            emitter.emit(
                when (val value = value as ApiCallResult<Boolean>) {
                    is ApiCallResult.Success -> {
                        // Only a body equal to true counts; a null or false body gives false, as
                        // does any Error.
                        value.body == true
                    }
                    is ApiCallResult.Error -> {
                        false
                    }
                }
            )
        }
    }
}
