/*
 * Builds a cold flow that logs the request, fetches one card by its id and emits it mapped to the
 * domain model, or null when there is no response or body.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.data

import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.data.toDomain
import kotlinx.coroutines.flow.flow

internal fun CardDetailRepositoryImpl.GetCardContinuation(cardId: String) = flow {
    monitor.logD("getCard($cardId)")
    val response = cardsApi.getCardUsingGET(cardId).quickCallApi(monitor, "getCard")

    emit(response?.body?.toDomain())
}
