/*
 * Asks the feature repository whether a user's enrollment is still valid and emits true, false or
 * null downstream. Upstream values and exceptions both end up as ApiCallResult values. Exceptions
 * are converted by EnrollmentErrorMapper inside catch, and ordinary values are cast. Each value is
 * handed to a freshly built EnrollmentResultCollector, which maps it and emits once, so downstream
 * sees one Boolean? per upstream result.
 */
package com.evvetia.phenix.android.modules.fed.authent.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.ApiResult
import com.evvetia.commons.android.anrlib.EnrollmentManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Built per request; it keeps no state beyond the repository and access code.
 */
internal class UserHasValidEnrollmentFlow(
    private val repository: AuthenticationRepository,
    private val accessCode: String
) {

    suspend operator fun invoke(collector: FlowCollector<Boolean?>) {
        repository.monitor.logD("userHasValidEnrollment($accessCode)")
        // The access code is passed under the "IAuthenticationTechnical.login" key. Because of the
        // catch, an exception from the upstream flow reaches the collector as an ApiCallResult.Error
        // instead of ending collection with a throw.
        repository.authentAction.observeUpdates(mapOf("IAuthenticationTechnical.login" to accessCode))
            .catch { throwable ->
                EnrollmentErrorMapper(
                    collector = this,
                    throwable = throwable
                ).emitError()
            }
            .collect {
                // Only the ApiCallResult class is checked at runtime; a different type throws
                // ClassCastException here, while the Unit? type argument is not checked.
                @Suppress("UNCHECKED_CAST")
                EnrollmentResultCollector(
                    downstream = collector,
                    repository = repository
                ).emit(it as ApiCallResult<Unit?>)
            }
    }

    /**
     * Turns an upstream exception into an ApiCallResult.Error carrying the throwable and its message,
     * so it is mapped like any other error.
     */
    internal class EnrollmentErrorMapper(
        private val collector: FlowCollector<ApiCallResult<Unit?>>,
        private val throwable: Throwable
    ) {
        suspend fun emitError() {
            okhttp3.Headers.headersOf()
            collector.emit(
                ApiCallResult.Error(
                    ApiResult.ApiErrorDetail(
                        throwable.message,
                        throwable
                    )
                )
            )
        }
    }

    /**
     * Maps one result to a tri-state: Success gives true. An error whose response status is one of
     * the two enrollment codes gives false. Any other error gives null, including one with no
     * response, whose status is null.
     */
    internal class EnrollmentResultCollector(
        private val downstream: FlowCollector<Boolean?>,
        private val repository: AuthenticationRepository
    ): FlowCollector<ApiCallResult<Unit?>> {
        override suspend fun emit(value: ApiCallResult<Unit?>) {
            val result = when (value) {
                is ApiCallResult.Success -> true
                is ApiCallResult.Error -> {
                    val errorStatusCode = value.error.asResponse()?.statusCode
                    // Both error branches log through describe before choosing the value, so every
                    // error is reported whatever its status.
                    when (errorStatusCode) {
                        EnrollmentManager.ENROLLMENT_INVALID_STATUS,
                        EnrollmentManager.ENROLLMENT_INACTIVITY_FOR_TO_LONG -> {
                            value.describe("userHasValidEnrollment")
                            false
                        }
                        else -> {
                            value.describe("userHasValidEnrollment")
                            null
                        }
                    }
                }
            }
            // Exactly one value is emitted for each result received.
            downstream.emit(result)
        }
    }
}
