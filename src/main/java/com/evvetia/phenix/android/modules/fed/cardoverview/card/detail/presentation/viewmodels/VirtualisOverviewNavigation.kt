/*
 * Parameterless callback that passes the current card model to goToVirtualisOverviewOrDetail, like
 * OnVirtualisRedirectClick.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels

class VirtualisOverviewNavigation(private val model: CardDetailFragmentViewModel) : (() -> Unit) {
    override fun invoke() {
        model.goToVirtualisOverviewOrDetail(model.cardModel)
    }
}
