/*
 * Validates a sensitive operation by sending the access code and the operation's notification data
 * to the repository's cross-channel action, then emits its first answer as an AuthenticationModel.
 * Nothing is sent until the returned flow is collected. Unlike the login flows, it writes no log
 * line.
 */
package com.evvetia.phenix.android.modules.fed.authent.data.xcanal

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.ApiResult
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationModel
import com.evvetia.phenix.android.modules.fed.authent.domain.xcanal.ValidationNotificationDataModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import okhttp3.Headers

internal class SensitiveOperationXCanalBiometryFlow(
  private val accessCode: String,
  private val sensitiveOperation: ValidationNotificationDataModel,
  private val repository: XCanalRepository
) {

  fun connect(): Flow<AuthenticationModel> {
    return flow {
      val jsonObject = mapOf(
        "IValidationCrossCanalTechnicalModule.accessCode" to accessCode,
        "IValidationCrossCanalTechnicalModule.data" to sensitiveOperation.toNotificationData()
      )

      // first() takes one value and cancels the rest of the stream; a stream that ends empty makes
      // it throw NoSuchElementException.
      val response = repository.xCanalAction
        .observeAlerts(jsonObject)
        .catch {
          Headers.headersOf()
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
