/*
 * Sends one login with an mcode to the repository's authentication action through observeChanges,
 * and emits its first answer as an AuthenticationModel. The request map holds the login, the mcode
 * and the client and session ids from the notification data. Like the biometric login, it runs
 * only when the returned flow is collected.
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

internal class ConnectXCanalMCodeFlow(
  private val repository: XCanalRepository,
  private val login: String,
  private val mcode: String,
  private val authenticationData: AuthenticationNotificationDataModel
) {

  fun connect(): Flow<AuthenticationModel> {
    return flow {
      // The mcode is a credential and is not written to the log
      repository.monitor.logD(
        message = "connectXCanalMCode($login,***,$authenticationData)"
      )

      val jsonObject = mapOf(
        "IAuthenticationTechnical.login" to login,
        "IAuthenticationTechnical.mcode" to mcode,
        "IAuthenticationTechnical.XCanalCliendId" to authenticationData.clientId,
        "IAuthenticationTechnical.XCanalSessionId" to authenticationData.sessionId
      )

      val response = repository.authentAction
        .observeChanges(jsonObject)
        .catch {
          Headers.headersOf()
          // A thrown error is emitted as an error result, so the conversion below handles failures
          // and successes the same way.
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

      // toAuthentResult is resolved in XCanalRepository's scope through with.
      emit(with(XCanalRepository) { (response as ApiCallResult<*>).toAuthentResult() })
    }
  }
}
