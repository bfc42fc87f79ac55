/*
 * Runs the biometric connection for one login as a cold Flow of AuthenticationModel. Each
 * collection logs the call and passes the login and biometry hash as named attributes to
 * loadFeatures. It converts thrown exceptions into an Error result and hands every result to
 * ConnectBiometryEmitter. The emitter turns success into SUCCESS with 0, and turns errors into
 * whatever the repository's toAuthenticationFailure builds.
 */
package com.evvetia.phenix.android.modules.fed.authent.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.ApiResult
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationState
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class ConnectBiometryCollector(
    private val repository: AuthenticationRepository,
    private val login: String,
    private val biometryHash: String?
) {
    val status: Flow<AuthenticationModel> = flow {
        // The biometry hash is a credential and is not written to the log
        repository.monitor.logD("connectBiometry($login,***)")

        // The hash may be null and is placed in the map unchanged, so the map's values are
        // nullable Strings.
        val attributes = mapOf(
            "IAuthenticationTechnical.login" to login,
            "IAuthenticationTechnical.biometryHash" to biometryHash
        )
        repository.authentAction
            .loadFeatures(attributes)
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
            .collect { ConnectBiometryEmitter(this, repository).emit(it as ApiCallResult<*>) }
    }

    private class ConnectBiometryEmitter(
        private val emitter: FlowCollector<AuthenticationModel>,
        private val repository: AuthenticationRepository
    ) : FlowCollector<ApiCallResult<*>> {
        override suspend fun emit(value: ApiCallResult<*>) {
            emitter.emit(
                when (value) {
                    is ApiCallResult.Success -> {
                        AuthenticationModel(AuthenticationState.SUCCESS, 0)
                    }
                    is ApiCallResult.Error -> {
                        // The with block makes the repository the receiver, so its member
                        // extension toAuthenticationFailure can be called on the error with the
                        // call name as a tag.
                        with(repository) { value.toAuthenticationFailure("connectBiometry") }
                    }
                }
            )
        }
    }
}
