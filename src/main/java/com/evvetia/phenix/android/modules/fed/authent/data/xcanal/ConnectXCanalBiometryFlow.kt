/*
 * Sends one biometric login to the repository's authentication action and turns its first answer
 * into an AuthenticationModel. connect returns a cold flow, so the log line and the request run
 * only when it is collected, once per collection. An exception from the action becomes an error
 * result and is converted like any other answer.
 */
package com.evvetia.phenix.android.modules.fed.authent.data.xcanal

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.ApiResult
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationModel
import com.evvetia.phenix.android.modules.fed.authent.domain.xcanal.AuthenticationNotificationDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import okhttp3.Headers

internal class ConnectXCanalBiometryFlow(
  private val repository: XCanalRepository,
  private val login: String,
  private val biometryHash: String?,
  private val authenticationData: AuthenticationNotificationDataModel
) {

  fun connect(): Flow<AuthenticationModel> {
    return flow {
      // The biometry hash is a credential and is not written to the log
      this@ConnectXCanalBiometryFlow.repository.monitor.logD(
        message = "connectXCanalBiometry($login,***,$authenticationData)"
      )

      // biometryHash is nullable, so this key can carry a null value.
      val jsonObject = mapOf(
        "IAuthenticationTechnical.login" to login,
        "IAuthenticationTechnical.biometryHash" to biometryHash,
        "IAuthenticationTechnical.XCanalCliendId" to authenticationData.clientId,
        "IAuthenticationTechnical.XCanalSessionId" to authenticationData.sessionId
      )

      val response = this@ConnectXCanalBiometryFlow.repository.authentAction
        .observeStates(jsonObject)
        .catch {
          Headers.headersOf()
          // Turning the exception into ApiCallResult.Error lets first() below get a value instead
          // of rethrowing; the message may be null.
          emit(
            ApiCallResult.Error(
              error = ApiResult.ApiErrorDetail(
                it.message,
                it
              )
            )
          )
        }
        .first()

      emit(with(XCanalRepository) { (response as ApiCallResult<*>).toAuthentResult() })
    }
  }
}
