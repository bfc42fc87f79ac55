/*
 * Only asks the view model's coordinator to navigate to Smi; it reads no card data.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels

/**
 * Compute getCard
 */
class GetCardCoroutine(private val model: CardDetailFragmentViewModel) {

    operator fun invoke() {
        model.coordinator.navigateToSmi()
    }

}
