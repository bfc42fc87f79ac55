/*
 * On a state switch, asks the coordinator to navigate to Smi, just as GetCardCoroutine does.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels

/**
 * Callback on state switch
 */
class OnStateSwitchedCoroutine(private val model: CardDetailFragmentViewModel) {

    operator fun invoke() {
        model.coordinator.navigateToSmi()
    }

}
