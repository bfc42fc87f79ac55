/*
 * Wraps the view model's goToUpcomingTransaction as a named (CardModel) -> Unit function object,
 * passing the card straight through unchanged.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels

import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.CardModel

class GoToUpcomingTransactionRef(private val receiver: CardDetailFragmentViewModel) : Function1<CardModel, Unit> {
    override fun invoke(card: CardModel) {
        receiver.goToUpcomingTransaction(card)
    }
}
