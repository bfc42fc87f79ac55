/*
 * Sends the login to securityAction.observeResults and reports each result to the caller's
 * collector as a Boolean. Exceptions upstream are caught and emitted as an ApiCallResult.Error, so
 * they arrive as false rather than propagating. The nested collector maps Success to true, and
 * maps Error to false after calling describe with "connectBiometry".
 */
package com.evvetia.phenix.android.modules.fed.authent.data

import com.evvetia.axolotl.android.common.api.ApiResult.ApiErrorDetail
import com.evvetia.axolotl.android.common.api.ApiCallResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

internal class SendPublicKeyFlow(
    private val repository: AuthenticationRepository,
    private val login: String
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        repository.monitor.logD("sendPublicKeyToServer($login)")
        repository.securityAction
            .observeResults(
                mapOf(
                    "IAuthenticationTechnical.login" to login
                )
            )
            .catch { e ->
                okhttp3.Headers.headersOf()
                emit(ApiCallResult.Error(ApiErrorDetail(e.message, e)))
            }
            .collect(ConnectBiometryCollector(collector))
    }

    private class ConnectBiometryCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // The upstream elements are typed Any?, so each one is cast to ApiCallResult before
            // the branch is chosen.
            val success = when (val value = value as ApiCallResult<*>) {
                is ApiCallResult.Success -> true
                is ApiCallResult.Error -> {
                    value.describe("connectBiometry")
                    false
                }
            }
            collector.emit(success)
        }
    }
}
