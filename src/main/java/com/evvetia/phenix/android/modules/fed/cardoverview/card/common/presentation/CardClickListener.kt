package com.evvetia.phenix.android.modules.fed.cardoverview.card.common.presentation

import android.view.View
import com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain.CardModel

/**
 * Click callback bound to a given [CardModel]: forwards the click to [action], if any.
 *
 * @param action The action that will be triggered on click
 * @param cardModel The [CardModel] passed to [action]
 */
class CardClickListener(
    val action: ((CardModel) -> Unit)?,
    val cardModel: CardModel
) : (View) -> Unit {

    /**
     * A click does nothing when no action was given.
     */
    override fun invoke(v: View) {
        action?.invoke(cardModel)
    }
}
