package com.evvetia.phenix.android.modules.fed.authent.data

import com.evvetia.axolotl.android.common.api.ApiError
import com.evvetia.axolotl.android.common.api.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class BiometryStatusCollector(
    private val repository: AnrLibSecurityRepositoryImpl
) {
    /**
     * Cold flow: every collection starts a new observeSecret call with no attributes and forwards
     * one status per upstream result.
     */
    val status: Flow<Boolean?> = flow {
        repository.monitor.logD("getBiometryStatus()")
        repository.securityAction
            .observeSecret(emptyMap())
            .catch {
                okhttp3.v.b.c()
                // An upstream exception becomes an Unexpected error, so collectors receive null
                // instead of the exception.
                emit(
                    ApiResult.Error(
                        ApiError.Unexpected(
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
    ) : FlowCollector<ApiResult<Boolean>> {
        override suspend fun emit(value: ApiResult<Boolean>) {
            emitter.emit(
                when (value) {
                    is ApiResult.Success -> {
                        value.body
                    }
                    is ApiResult.Error -> {
                        // An unknown status is emitted as null
                        value.describe("getBiometryStatus")
                        null
                    }
                }
            )
        }
    }
}
