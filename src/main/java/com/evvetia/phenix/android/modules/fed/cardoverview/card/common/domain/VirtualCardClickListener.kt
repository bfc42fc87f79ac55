/*
 * Click handler that ignores the view and reports action 6 with its captured card to
 * onActionClick.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain

import android.view.View

internal class VirtualCardClickListener(
    private val onActionClick: (Int, CardModel?) -> Unit,
    private val cardModel: CardModel
) : (View) -> Unit {
    override operator fun invoke(view: View) {
        onActionClick.invoke(6, cardModel)
    }
}
