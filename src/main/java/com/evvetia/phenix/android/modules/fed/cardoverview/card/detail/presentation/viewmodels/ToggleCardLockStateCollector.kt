/*
 * Turns a card lock or unlock result into navigation: success shows the blocking confirmation with
 * the requested isBlocked flag and the result's state, an error calls navigateToSmi, and any other
 * result does nothing.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels

import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.domain.CardOperationResult

class ToggleCardLockStateCollector(
    private val result: CardOperationResult,
    private val model: CardDetailFragmentViewModel,
    private val isBlocked: Boolean
) {
    fun collect() {
        if (result is CardOperationResult.Success) {
            model.coordinator.showBlockingConfirmation(isBlocked, result.state)
        } else if (result is CardOperationResult.Error) {
            model.coordinator.navigateToSmi()
        }
    }
}
