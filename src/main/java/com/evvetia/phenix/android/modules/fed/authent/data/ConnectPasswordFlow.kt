/*
 * Builds a cold flow of AuthenticationModel from a login and password. When it is collected, it
 * logs the call, sends both values keyed by name to authentAction.observeFeatures, and turns each
 * emitted result into a model through the nested collector. A thrown exception is caught and
 * emitted as an ApiCallResult.Error, so it ends up as a failure model from the same mapping rather
 * than escaping to the caller.
 */
package com.evvetia.phenix.android.modules.fed.authent.data

import com.evvetia.axolotl.android.common.api.ApiResult.ApiErrorDetail
import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ConnectPasswordFlow(
    private val repository: AuthenticationRepository,
    private val login: String,
    private val password: String
) {

    operator fun invoke() =
        flow<AuthenticationModel> {
            // The password is masked with asterisks, so only the login appears in the debug log.
            repository.monitor.logD("connectPassword($login,***)")
            repository.authentAction
                .observeFeatures(
                    mapOf(
                        "IAuthenticationTechnical.login" to login,
                        "IAuthenticationTechnical.password" to password
                    )
                )
                .catch { e ->
                    okhttp3.Headers.headersOf()
                    emit(ApiCallResult.Error(ApiErrorDetail(e.message, e)))
                }
                .collect { ConnectPasswordCollector(this@flow, repository).emit(it as ApiCallResult<*>) }
        }

    private class ConnectPasswordCollector(
        private val collector: FlowCollector<AuthenticationModel>,
        private val repository: AuthenticationRepository
    ) : FlowCollector<ApiCallResult<*>> {
        /**
         * A new collector instance handles each upstream element. It keeps no state between
         * emissions, so this has no effect on the mapping.
         */
        override suspend fun emit(value: ApiCallResult<*>) {
            // Success always yields AuthenticationModel(2, 0). Error goes through
            // toAuthenticationFailure with the tag "connectPassword".
            val model = when (value) {
                is ApiCallResult.Success -> AuthenticationModel(2, 0)
                is ApiCallResult.Error -> with(repository) { value.toAuthenticationFailure("connectPassword") }
            }
            collector.emit(model)
        }
    }
}
