/*
 * Wraps the view model's goToAccountDetail as a named (CardModel) -> Unit function object, passing
 * the card straight through.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels

import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.CardModel

class GoToAccountDetailRef(private val receiver: CardDetailFragmentViewModel) : Function1<CardModel, Unit> {
    override fun invoke(card: CardModel) {
        receiver.goToAccountDetail(card)
    }
}
