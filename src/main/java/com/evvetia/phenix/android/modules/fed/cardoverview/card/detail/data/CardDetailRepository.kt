/*
 * Implements the card detail repository. The card, coordinate and most toggle methods return
 * continuation objects built from their arguments. Internet-blocking updates run here as a cold
 * flow. Blocking goes through the plain PATCH call. Unblocking builds the secured PATCH request
 * without sending it and hands it, with the API class, to the sensitive-operation client; that
 * client's first result is mapped to true, false or null.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient.ApiResult
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.card.api.CardsApi
import com.evvetia.phenix.android.core.api.data.card.model.EditInternetBlockingStateRequest
import com.evvetia.phenix.android.core.api.data.person.api.ClientsAPIPublicV2Api
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.domain.CardDetailRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import okhttp3.Request

internal class CardDetailRepositoryImpl(
    internal val monitor: TechnicalLogger,
    internal val sensitiveOperation: SensitiveApiClient,
    internal val cardsApi: CardsApi,
    internal val clientsAPIPublicV2Api: ClientsAPIPublicV2Api
) : CardDetailRepository {

    override fun getCard(cardId: String) = GetCardContinuation(cardId)

    /**
     * Nothing runs until the flow is collected, and each collection emits exactly one value. It
     * emits true on success and false on error. It emits null only on the unblock path, when the
     * sensitive operation ends with an empty result.
     */
    override fun updateInternetBlocking(cardId: String, isBlocked: Boolean): Flow<Boolean?> = flow {
        monitor.logD("updateInternetBlocking($cardId, $isBlocked)")
        val body = EditInternetBlockingStateRequest(isBlocked)
        // Lifting the block goes through the sensitive-operation flow
        if (!isBlocked) {
            // Retrofit's request() only returns the HTTP request the call would send, so the
            // sensitive client, not this line, decides whether and how it is executed.
            val request = cardsApi.securedEditInternetBlockingUsingPATCH(cardId, body).request()
            val response =
                sensitiveOperation.callSensitiveApiV2(buildSensitiveOperationArgs(request), Unit::class.java).first()

            val result = when (response) {
                is ApiResult.Success -> {
                    // A success without a body still yields false.
                    response.body != null
                }

                is ApiResult.EmptyResult -> {
                    monitor.logE("createVirtualCardSecured has been canceled")
                    // Null keeps a cancellation distinct from a failure;
                    // CardSwitchOptionActionImpl treats both as refusing the switch change.
                    null
                }

                else -> {
                    monitor.logE("An error ocurred during the createVirtualCardSecured. $response")
                    false
                }
            }
            emit(result)
        } else {
            val result = cardsApi.editInternetBlockingUsingPATCH(cardId, body)
                .toFlow()
                .first()

            // Only Error and Success are handled; any other result type throws here, which fails
            // the flow for its collector instead of emitting.
            val operationResult = if (result is ApiCallResult.Error) {
                monitor.logE(result.describe("updateInternetBlocking"))
                false
            } else if (result is ApiCallResult.Success) {
                true
            } else {
                throw NoWhenBranchMatchedException()
            }
            emit(operationResult)
        }
    }

    override fun updateContactlessPayment(cardId: String, isContactlessActivated: Boolean) =
        UpdateContactlessContinuation(cardId, isContactlessActivated)

    override fun updateGeoblocking(cardId: String, isGeoblockingActivated: Boolean) =
        UpdateGeoblockingContinuation(cardId, isGeoblockingActivated)

    override fun updateGeoalerting(cardId: String, isGeoalertingActivated: Boolean) =
        UpdateGeoalertingContinuation(cardId, isGeoalertingActivated)

    override fun getCoords() = GetUserCoordsContinuation()

    /**
     * Only the first element of the sensitive client's flow is read, and this map is its whole
     * input: the unsent request plus the CardsApi class, under fixed string keys.
     */
    internal fun buildSensitiveOperationArgs(request: Request): Map<String, Any> {
        return mapOf(
            "SensitiveOperation.Request" to request,
            "SensitiveOperation.ApiClass" to CardsApi::class.java
        )
    }
}
