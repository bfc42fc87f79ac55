/*
 * Builds a cold flow that switches a card's contactless payment state and emits a single nullable
 * Boolean. Enabling goes through the sensitive-operation client: the PATCH call is only used to
 * produce a request, which is wrapped into sensitive-operation args and executed by
 * callSensitiveApiV2. Disabling calls the plain PATCH endpoint directly. Callers read true as
 * success, false as failure and null as a cancelled sensitive operation.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient.ApiResult
import com.evvetia.phenix.android.core.api.data.card.model.EditContactlessPaymentStateRequest
import com.evvetia.phenix.android.core.api.enums.ContactlessPaymentState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

internal fun CardDetailRepositoryImpl.UpdateContactlessContinuation(cardId: String, enabled: Boolean) = flow {

    monitor.logD("updateContactless($cardId, $enabled)")

    if (enabled) {
        val request = cardsApi.securedEditContactlessPaymentUsingPATCH(
            id = cardId,
            editContactlessPaymentStateRequest = EditContactlessPaymentStateRequest(
                state = ContactlessPaymentState.ACTIVE.toString()
            )
        ).request()

        val sensitiveOperationArgs = buildSensitiveOperationArgs(request)

        when (val apiResult = sensitiveOperation.callSensitiveApiV2<Unit>(sensitiveOperationArgs, Unit::class.java).first()) {
            is ApiResult.Success -> {
                // Success alone is not enough; true only when the returned body is non-null.
                emit(apiResult.body != null)
            }
            is ApiResult.EmptyResult -> {
                monitor.logE("updateContactless has been canceled")
                // Null keeps a cancellation apart from an error, which emits false.
                emit(null)
            }
            else -> {
                monitor.logE("An error ocurred during the updateContactless. $apiResult")
                emit(false)
            }
        }
    } else {
        val request =
            EditContactlessPaymentStateRequest(
                state = ContactlessPaymentState.DESACTIVE.toString()
            )
        // Only the first result of the converted call flow is taken.
        when (val response = cardsApi.editContactlessPaymentUsingPATCH(cardId, request).toFlow().first()) {
            is ApiCallResult.Success -> {
                emit(true)
            }
            is ApiCallResult.Error -> {
                monitor.logE(response.describe("updateContactless"))
                emit(false)
            }
        }
    }
}
