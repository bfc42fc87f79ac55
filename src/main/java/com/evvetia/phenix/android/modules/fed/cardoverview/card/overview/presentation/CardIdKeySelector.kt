/*
 * Returns a card summary's card id as a nullable Comparable, usable as a plain function value for
 * keying.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation

import com.evvetia.phenix.core.designsystem.card.cardSumUp.CardSumUpViewData

internal object CardIdKeySelector : (CardSumUpViewData) -> Comparable<*>? {
    override fun invoke(card: CardSumUpViewData): Comparable<*>? {
        return card.cardId.getValue()
    }
}
