/*
 * Click listener that ignores the view and passes the current card model to
 * goToVirtualisOverviewOrDetail.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels

import android.view.View

class OnVirtualisRedirectClick(private val model: CardDetailFragmentViewModel) :
    ((View) -> Unit) {
    override fun invoke(view: View) {
        model.goToVirtualisOverviewOrDetail(model.cardModel)
    }
}
