/*
 * Forwards a fast-action click, with its index and card unchanged, to the view model's
 * onFastActionClick, as a named (Int, CardModel) -> Unit function object.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels

import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.CardModel

class FastActionClickRef(private val receiver: CardDetailFragmentViewModel) : Function2<Int, CardModel, Unit> {
    override fun invoke(iFast: Int, card: CardModel) {
        receiver.onFastActionClick(iFast, card)
    }
}
