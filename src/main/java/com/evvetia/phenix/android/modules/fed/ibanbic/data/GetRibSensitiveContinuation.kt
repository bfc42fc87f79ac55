/*
 * Fetches the same RIB as `getRib`, but through the sensitive-operation client instead of running
 * the API call itself. It builds the secured request without executing it, then passes that
 * request and `RIBApi` to `callSensitiveApiV2`, which is asked for a `Rib` body. Only the first
 * result from that flow is used, and it is mapped to exactly one emission. An empty result emits
 * `LoadingState`, not an error, so that is the only value a collector gets from this call in that
 * case. A success goes through the same `toIbanBic` mapping as the non-sensitive path.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic.data

import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import com.evvetia.phenix.android.core.api.data.domi.api.RIBApi
import com.evvetia.phenix.android.core.api.data.domi.model.Rib
import com.evvetia.phenix.android.core.api.data.domi.model.RibRequest
import com.evvetia.phenix.android.modules.fed.ibanbic.domain.IbanBicResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal suspend fun FlowCollector<IbanBicResult>.getRibSensitive(
    repository: IbanBicRepositoryImpl,
    cle: String,
    languageCode: String,
    bankKey: String
) {
    repository.run {
        // `request()` only takes the request object from the call, and executing it is left to
        // `sensitiveOperation`.
        val request = ribApi.getRibSecured(RibRequest(cle)).request()

        // The secured request and its API class are handed to the sensitive operation flow
        val response = sensitiveOperation.callSensitiveApiV2(
            mapOf(
                "SensitiveOperation.Request" to request,
                "SensitiveOperation.ApiClass" to RIBApi::class.java
            ),
            Rib::class.java
        ).first()

        // `response` is the first value of the sensitive flow; `else` catches any `ApiResult`
        // subtype not listed here.
        when (response) {
            is SensitiveApiClient.ApiResult.EmptyResult -> emit(IbanBicResult.LoadingState)

            is SensitiveApiClient.ApiResult.Error -> {
                // `orEmpty` keeps a null body out of the message; for example, code 403 with no
                // body gives "code : 403, body : ".
                val errorBody = response.body.orEmpty()
                emit(handleError("code : ${response.code}, body : $errorBody"))
            }

            is SensitiveApiClient.ApiResult.Success -> {
                logger.logD("getRib sensitive response: ${response.body}")
                val body = response.body
                // A success without a body is reported as an error, just as in `getRib`.
                if (body != null) {
                    val isSavings = isSavingAccount(languageCode)
                    emit(
                        IbanBicResult.RibSuccess(
                            body.toIbanBic(
                                languageCode,
                                isSavings,
                                bankKey,
                                cle
                            )
                        )
                    )
                } else {
                    emit(handleError("No response body provided"))
                }
            }

            else -> emit(handleError("An error occurred during the getRib."))
        }
    }
}
