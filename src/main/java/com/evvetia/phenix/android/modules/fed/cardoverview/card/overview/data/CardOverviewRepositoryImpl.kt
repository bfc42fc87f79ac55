/*
 * Fetches every card from the cards API as a cold flow that emits once per collection, mapping
 * each API card to its domain form and dropping those that map to null.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.data

import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.card.api.CardsApi
import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.data.toDomain
import com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.domain.CardOverviewRepository
import kotlinx.coroutines.flow.flow

internal class CardOverviewRepositoryImpl(
  private val monitor: TechnicalLogger,
  private val cardsApi: CardsApi
) : CardOverviewRepository {

  override fun getCards() = flow {
    monitor.logD("getCards")

    val response = cardsApi.getAllCardsUsingGET().quickCallApi(monitor, errorToLog = "getCards")
    // A null response or body emits null instead of an empty list, and the view model shows that
    // as an information card.
    val cards = response?.body?.let { allCards ->
      allCards.mapNotNull { card -> card.toDomain() }
    }

    emit(cards)
  }
}
