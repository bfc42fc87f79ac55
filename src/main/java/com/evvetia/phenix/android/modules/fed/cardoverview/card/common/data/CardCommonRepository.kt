/*
 * Wraps the card APIs in flows that each emit one value, computed when the flow is collected.
 * Blocking a card returns a CardOperationResult. The transaction accumulation returns a model or
 * null. The two option and banking flags return a Boolean. Failures are logged through monitor and
 * mapped to Error, null or false instead of being passed on. The class keeps no mutable state
 * between calls, so the methods can be collected in any order.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.common.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.technicalcatalog.SensitiveApiClient
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.card.api.CardsApi
import com.evvetia.phenix.android.core.api.data.cardspart.api.CardsPartApi
import com.evvetia.phenix.android.core.api.data.virtualis.api.CardsFlagsApi
import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.TransactionsAccumulationModel
import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.CardCommonRepository
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.domain.CardOperationResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class CardCommonRepositoryImpl(
    private val monitor: TechnicalLogger,
    private val sensitiveOperation: SensitiveApiClient,
    private val cardsApi: CardsApi,
    private val cardsPartApi: CardsPartApi,
    private val cardsFlagsApi: CardsFlagsApi
) : CardCommonRepository {

    override fun updateCardBlocking(cardId: String, isSensitive: Boolean): Flow<CardOperationResult> = flow {
        monitor.logD("updateCardBlocking($cardId)")

        // Without the flag, blocking goes through the sensitive-operation flow
        if (isSensitive.not()) {
            // Only the request object is built here, not executed; it is handed to the sensitive
            // client under the map keys below, together with the API class.
            val setBlocageUsingPUT = cardsApi.setBlocageUsingPUT1(cardId).request()

            val map = mapOf(
                "SensitiveOperation.Request" to setBlocageUsingPUT,
                "SensitiveOperation.ApiClass" to CardsApi::class.java
            )

            // Only the first result of the sensitive-operation flow is used; the call suspends
            // until it arrives.
            val sensitiveResult = sensitiveOperation.callSensitiveApiV2(
                map,
                Unit::class.java
            ).first()

            val result = when (sensitiveResult) {
                is SensitiveApiClient.ApiResult.Success -> {
                    // The expected body type is Unit, so success is reported as true only when a
                    // body is present; a Success with a null body gives Success(false).
                    CardOperationResult.Success(sensitiveResult.body != null)
                }
                is SensitiveApiClient.ApiResult.EmptyResult -> {
                    monitor.logE("updateCardBlocking has been canceled")
                    // EmptyResult is treated as the user cancelling, not as a failure.
                    CardOperationResult.Canceled
                }
                else -> {
                    // Every other ApiResult variant counts as an error, and its string form is
                    // logged.
                    monitor.logE("An error ocurred during the updateCardBlocking. $sensitiveResult")
                    CardOperationResult.Error()
                }
            }

            emit(result)
        } else {
            // The forced blocking call skips the sensitive-operation step.
            val response = cardsApi.forceBlocageUsingPUT(cardId).toFlow().first()

            // Any ApiCallResult.Success counts as success, whatever the body holds.
            val result: CardOperationResult = when (response) {
                is ApiCallResult.Error -> {
                    monitor.logE(response.describe("updateCardBlocking"))
                    CardOperationResult.Error()
                }
                is ApiCallResult.Success -> CardOperationResult.Success(true)
            }

            emit(result)
        }
    }

    override fun getTransactionsAccumulation(cardId: String): Flow<TransactionsAccumulationModel?> {
        return flow {
            monitor.logD("getTransationsAccumulation")

            val transactions =
                cardsPartApi.getTransactionAccumulationGET(cardId).toFlow().first()
            // An API error and a successful call with a null body both end in null, so collectors
            // cannot tell them apart.
            val amount = when (transactions) {
                is ApiCallResult.Error -> {
                    monitor.logE(transactions.describe("getTransactionsAccumulation"))
                    null
                }
                is ApiCallResult.Success -> {
                    transactions.body?.let {
                        TransactionsAccumulationModel(
                            amount = it.amount,
                            currency = it.currency
                        )
                    }
                }
            }
            emit(amount)
        }
    }

    override fun getIsAvailableCardsOptions(): Flow<Boolean> {
        return flow {
            monitor.logD("getIsAvailableCardsOptions")
            val availableCard =
                cardsFlagsApi.getIsAvailableCardsOptionsUsingGET().quickCallApi(
                    monitor,
                    "getBankingState"
                )
            // A null call result, a null body or a false body all give false; only an explicit
            // true body gives true.
            val result = availableCard?.body == true
            emit(result)
        }
    }

    override fun getBankingState(): Flow<Boolean> {
        return flow {
            monitor.logD("getBankingState")
            val availableCard =
                cardsPartApi.getBankingState().quickCallApi(
                    monitor,
                    "getBankingState"
                )
            // Same rule as the options flag: only a body equal to true emits true.
            val result = availableCard?.body == true
            emit(result)
        }
    }
}
