/*
 * Click handler that ignores the view and reports action 1 with its captured card to
 * onActionClick.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain

import android.view.View

internal class UnblockClickListener(
    private val onActionClick: (Int, CardModel?) -> Unit,
    private val cardModel: CardModel
) : (View) -> Unit {
    override operator fun invoke(view: View) {
        onActionClick(1, cardModel)
    }
}
