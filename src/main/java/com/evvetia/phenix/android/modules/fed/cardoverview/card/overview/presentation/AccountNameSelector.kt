/*
 * Returns a card summary's account name text rendered as a string, usable as a plain function
 * value.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation

import com.evvetia.phenix.core.designsystem.card.cardSumUp.CardSumUpViewData

internal object AccountNameSelector : (CardSumUpViewData) -> String {
    override fun invoke(card: CardSumUpViewData): String {
        return "${card.accountName.text.getValue()}"
    }
}
