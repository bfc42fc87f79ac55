/*
 * Forwards both constructor flags, in order, to showBlockingConfirmation on the view model's
 * coordinator.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels

class BlockCardActionCoroutine(
    private val model: CardDetailFragmentViewModel,
    private val showBlocking: Boolean,
    private val showConfirmation: Boolean
) {
    operator fun invoke() {
        model.coordinator.showBlockingConfirmation(showBlocking, showConfirmation)
    }
}
