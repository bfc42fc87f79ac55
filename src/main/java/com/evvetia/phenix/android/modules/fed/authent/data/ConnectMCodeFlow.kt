/*
 * Turns a login and mcode into a cold flow of AuthenticationModel. Invoking it logs the call,
 * passes both values keyed by name to the repository's authentAction.loadFeatureStates, and maps
 * each result through the nested collector. Upstream exceptions are caught and re-emitted as an
 * ApiCallResult.Error carrying the message and cause, so a failure reaches the caller as a failure
 * model instead of ending the flow with a throw.
 */
package com.evvetia.phenix.android.modules.fed.authent.data

import com.evvetia.axolotl.android.common.api.ApiResult.ApiErrorDetail
import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ConnectMCodeFlow(
    private val repository: AuthenticationRepository,
    private val login: String,
    private val mcode: String
) {

    operator fun invoke() =
        flow<AuthenticationModel> {
            // The mcode is written as asterisks, so the logged text holds only the login.
            repository.monitor.logD("connectMCode($login,***)")
            repository.authentAction
                .loadFeatureStates(
                    mapOf(
                        "IAuthenticationTechnical.login" to login,
                        "IAuthenticationTechnical.mcode" to mcode
                    )
                )
                .catch { e ->
                    okhttp3.Headers.headersOf()
                    emit(ApiCallResult.Error(ApiErrorDetail(e.message, e)))
                }
                .collect { ConnectMCodeCollector(this@flow, repository).emit(it as ApiCallResult<*>) }
        }

    private class ConnectMCodeCollector(
        private val collector: FlowCollector<AuthenticationModel>,
        private val repository: AuthenticationRepository
    ) : FlowCollector<ApiCallResult<*>> {
        override suspend fun emit(value: ApiCallResult<*>) {
            // A Success becomes the fixed AuthenticationModel(2, 0). An Error is converted by the
            // repository's toAuthenticationFailure extension, tagged "connectMCode" so the failure
            // names the operation that produced it.
            val model = when (value) {
                is ApiCallResult.Success -> AuthenticationModel(2, 0)
                is ApiCallResult.Error -> with(repository) { value.toAuthenticationFailure("connectMCode") }
            }
            collector.emit(model)
        }
    }
}
