package com.evvetia.phenix.android.modules.fed.authent.data

import com.evvetia.axolotl.android.common.api.ApiResult.ApiErrorDetail
import com.evvetia.axolotl.android.common.api.ApiResult2
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: each collection sends the login and password once and emits one AuthenticationModel
 * for each API result.
 */
internal class ConnectPasswordFlow(
    private val repository: AuthenticationRepository,
    private val login: String,
    private val password: String
) {

    operator fun invoke() =
        flow<AuthenticationModel> {
            // The password is masked as *** so only the login reaches the log.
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
                    // An upstream exception becomes an Error result, so the collector emits a
                    // failure model instead of the flow failing.
                    emit(ApiResult2.Error(ApiErrorDetail(e.message, e)))
                }
                .collect { ConnectPasswordCollector(this@flow, repository).emit(it as ApiResult2<*>) }
        }

    private class ConnectPasswordCollector(
        private val collector: FlowCollector<AuthenticationModel>,
        private val repository: AuthenticationRepository
    ) : FlowCollector<ApiResult2<*>> {
        override suspend fun emit(value: ApiResult2<*>) {
            // Exactly one model per result; errors are mapped under the "connectPassword" tag.
            val model = when (value) {
                is ApiResult2.Success -> AuthenticationModel(2, 0)
                is ApiResult2.Error -> with(repository) { value.toAuthenticationFailure("connectPassword") }
            }
            collector.emit(model)
        }
    }
}
