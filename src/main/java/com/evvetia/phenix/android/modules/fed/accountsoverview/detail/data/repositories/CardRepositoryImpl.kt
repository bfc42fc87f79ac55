/*
 * Fetches one card by id from the cards API and maps its body to a CardModel, emitted as the
 * single value of a cold flow, so the request runs again for each collector. A failed call or a
 * missing body leads to a null emission rather than an exception from this code.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.repositories

import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.card.api.CardsApi
import com.evvetia.phenix.android.core.api.enums.HolderType
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models.CardModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.OperationsFlowRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class CardRepositoryImpl(
    private val monitor: TechnicalLogger,
    private val cardApi: CardsApi
) : OperationsFlowRepository {

    override fun observeAccount(cardId: String): Flow<CardModel?> = flow {
        monitor.logD("getCard")
        val cardResult = cardApi.getCardUsingGET(id = cardId)
            .quickCallApi(monitor, "cardApi.getCardUsingGET failed")

        // quickCallApi yields null when the call failed
        val cardApiModel = cardResult?.body

        val card = cardApiModel?.let {
            val holderApiModel = it.holder
            // The holder names stay null when there is no holder object. The last argument is true
            // only when the holder type string equals HolderType.HOLDER.value, so a missing holder
            // or a missing type gives false.
            CardModel(
                it.cardLabel,
                it.cardContractNumber,
                holderApiModel?.firstName,
                holderApiModel?.lastName,
                holderApiModel?.type == HolderType.HOLDER.value
            )
        }

        emit(card)
    }
}
