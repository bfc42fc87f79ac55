/*
 * Extension on AnrLibSecurityRepository that turns the security action's enrollment stream into a
 * cold flow of CheckUser lists, where null marks failure. It subscribes with an empty parameter
 * map. Each upstream result becomes one emission: the success body, or null for API errors, thrown
 * exceptions and other result kinds.
 */
package com.evvetia.phenix.android.modules.fed.authent.data

import com.evvetia.axolotl.android.anrlib.domain.CheckUser
import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal fun AnrLibSecurityRepository.accesAbonnement(): Flow<List<CheckUser>?> = flow {
    monitor.logD("accesAbonnement()")
    // Nothing runs until the returned flow is collected. Each new collection logs and subscribes
    // again.
    this@accesAbonnement.securityAction.observeEnrollments(emptyMap())
        .catch {
            okhttp3.Headers.headersOf()
            // Thrown errors are emitted as ApiCallResult.Error, so the collect below describes them
            // and maps them to null.
            val apiErrorDetail = ApiResult.ApiErrorDetail(it.message, it)
            emit(ApiCallResult.Error(apiErrorDetail))
        }
        .collect { checkUserSubscriptionResult ->
            emit(
                when (checkUserSubscriptionResult) {
                    is ApiCallResult.Success<*> -> {
                        // Generic element types are not checked at runtime, so only the List cast
                        // is verified. A null body passes through as null.
                        @Suppress("UNCHECKED_CAST")
                        checkUserSubscriptionResult.body as List<CheckUser>?
                    }

                    is ApiCallResult.Error -> {
                        // The error is described before null is emitted in its place, so
                        // collectors see only null.
                        checkUserSubscriptionResult.describe(functionName = "accesAbonnement")
                        null
                    }

                    else -> null
                }
            )
        }
}
