/*
 * Exposes virtual-card operations as cold flows that each make one API call per collection and
 * emit exactly one value. Card creation hands the built request to the sensitive-operation client
 * and maps its result to Cancelled, Error, AlertError or Success. Card lookup and purchase listing
 * go through quickCallApi and emit null when there is no body. Cancellation emits true or false.
 * Every call passes "me" as its first argument.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.common.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.virtualis.api.CartesVirtuellesApi
import com.evvetia.phenix.android.core.api.data.virtualis.model.CreateVirtualCard
import com.evvetia.phenix.android.core.api.data.virtualis.model.CreateVirtualCardResponse
import com.evvetia.phenix.android.core.api.module.error.ApiErrorHandler
import com.evvetia.phenix.android.core.api.module.interceptors.VirtualisInterceptor
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardAction
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CreateCardResult
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardPurchase
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.VirtualCardModel
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.VirtualCardRepository
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Holds only its injected dependencies and no mutable state, so calls can run in any order.
 */
class VirtualCardsRepository(
    private val virtualCardApi: CartesVirtuellesApi,
    private val operationSensitive: SensitiveApiClient,
    private val monitor: TechnicalLogger,
    private val apiErrorHandler: ApiErrorHandler,
) : VirtualCardRepository {

    /**
     * Each collection repeats the whole creation, so collecting twice sends two requests.
     */
    override fun performAction(virtualisCard: CardAction): Flow<CreateCardResult> = flow {
        monitor.logD("createVirtualCardSecured")
        // Only the request of the returned call is used below; it goes to the sensitive-operation
        // client.
        val api = virtualCardApi.createCardSecured(
            "me", CreateVirtualCard(
                amount = BigDecimal.valueOf(virtualisCard.amount),
                duration = virtualisCard.duration,
                realCardNumber = virtualisCard.realCardNumber
            )
        )

        // The request with addAccept applied, not the plain one, is what goes into the map.
        val request = VirtualisInterceptor.addAccept(api.request())
        // The client reads the request and API class from these two map keys; first() keeps the
        // first result and throws if the client's flow ends without emitting.
        val createCardResponse = operationSensitive.callSensitiveApiV2(
            mapOf(
            "SensitiveOperation.Request" to request,
            "SensitiveOperation.ApiClass" to CartesVirtuellesApi::class.java),
            CreateVirtualCardResponse::class.java,
        ).first()

        // The three result types each map to one outcome, so the when needs no else branch.
        val result: CreateCardResult = when (createCardResponse) {
            is SensitiveApiClient.ApiResult.EmptyResult -> CreateCardResult.Cancelled()
            is SensitiveApiClient.ApiResult.Error -> {
                // A missing error body is parsed as an empty string instead of being skipped.
                val errorResponse = apiErrorHandler.parseError(createCardResponse.body ?: "")
                // A null parsed error and a null or empty description both give AlertError, so Error
                // always carries a non-empty message.
                errorResponse?.firstMessageDescription.let {
                    if (it.isNullOrEmpty()) CreateCardResult.AlertError() else CreateCardResult.Error(it)
                }
            }
            is SensitiveApiClient.ApiResult.Success -> {
                // The body is cast to the response class passed above; a null body gives AlertError.
                val response = createCardResponse.body as CreateVirtualCardResponse?
                if (response != null) {
                    response.codeRetour
                    CreateCardResult.Success(response.virtualCard?.let { VirtualCardMapper.toDomainCard(it) })
                } else {
                    CreateCardResult.AlertError()
                }
            }
        }

        // This is the only emission, so collectors receive a single value and then completion.
        emit(result)
    }

    /**
     * Fetches the card once per collection; null is emitted when quickCallApi gives no response or
     * the response has no body.
     */
    override fun observeCardStatus(virtualCardNumber: String): Flow<VirtualCardModel?> {
        return flow {
            monitor.logD("getVirtualCard")
            val callApi = virtualCardApi.getVirtualcard("me", virtualCardNumber)
            val responseCard = callApi.quickCallApi(monitor, "getVirtualCard")
            val cardResponse = responseCard?.body
            emit(cardResponse?.let { VirtualCardMapper.toDomainCard(it) })
        }
    }

    /**
     * Cancels the card by id, emitting true on Success and false on Error after logging it.
     */
    override fun observeCardHistory(virtualCardId: String): Flow<Boolean> {
        return flow {
            monitor.logD("cancelVirtualCard")
            // Only the first result of the converted call is used.
            val canceled = when (val it = virtualCardApi.cancelCard("me", virtualCardId)
                .toFlow()
                .first()) {
                is ApiCallResult.Error -> {
                    monitor.logE(it.describe("cancelVirtualCard"))
                    false
                }
                is ApiCallResult.Success -> {
                    true
                }
            }
            emit(canceled)
        }
    }

    /**
     * Fetches purchases for the card number and id once; a missing response or body gives null,
     * otherwise the body is mapped by toCardListPurchase.
     */
    override fun updateCardLimit(cardNumber: String, virtualCardId: String): Flow<List<CardPurchase>?> {
        return flow {
            monitor.logD("getPurchases")
            val callApi = virtualCardApi.purchases("me", cardNumber, virtualCardId)
            val responsePurchases = callApi.quickCallApi(monitor, "getPurchases")
            val responses = responsePurchases?.body

            emit(responses?.let { toCardListPurchase(it) })
        }
    }
}
