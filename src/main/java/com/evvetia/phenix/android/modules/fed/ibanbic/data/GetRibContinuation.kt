/*
 * Fetches the RIB for `cle` through `ribApi` with no sensitive operation and emits exactly one
 * `IbanBicResult` into the calling collector. `repository.run` makes the repository the receiver,
 * so `logger`, `ribApi`, `isSavingAccount` and `handleError` can be called without a prefix. A
 * success with a body becomes `RibSuccess`, and every other outcome is turned into an error result
 * by `handleError`.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.phenix.android.core.api.data.domi.model.RibRequest
import com.evvetia.phenix.android.modules.fed.ibanbic.domain.IbanBicResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal suspend fun FlowCollector<IbanBicResult>.getRib(
    repository: IbanBicRepositoryImpl,
    cle: String,
    languageCode: String,
    bankKey: String
) {

    repository.run {
        logger.logD("getRib - without sensitive operation")
        // `toFlow().first()` suspends until the first result arrives, so each call handles exactly
        // one outcome; `else` covers any result that is neither `Success` nor `Error`.
        when (val result = ribApi.getRib(RibRequest(cle)).toFlow().first()) {
            is ApiCallResult.Success -> {
                logger.logD("getRib response: ${result.body}")
                val body = result.body
                if (body != null) {
                    // Only `languageCode` is passed to the savings check; the flag then goes to
                    // `toIbanBic` together with `bankKey` and `cle`.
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
                    // A successful call with a null body still ends as an error result.
                    emit(handleError("No response body provided"))
                }
            }
            is ApiCallResult.Error -> {
                // On a null message, `toString()` produces the text "null", so `handleError`
                // always receives a string.
                emit(handleError(result.error.message.toString()))
            }
            else -> {
                emit(handleError("An error occurred during the getRib."))
            }
        }
    }
}
