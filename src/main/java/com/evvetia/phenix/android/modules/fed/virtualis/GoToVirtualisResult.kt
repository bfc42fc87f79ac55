package com.evvetia.phenix.android.modules.fed.virtualis

import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.RealCardModel

/**
 * Opens the card detail directly when exactly one card is present, otherwise the home screen.
 */
fun goToVirtualisResult(
    cards: List<RealCardModel>?,
    coordinator: VirtualisCoordinator
) {
    if (cards?.size != 1) {
        coordinator.goToHome()
    } else {
        // A single card with a null id navigates nowhere, yet the dialog still closes.
        cards.first().cardNumber?.let { coordinator.goToDetailCard(it, true) }
    }
    coordinator.closeProgressDialogFragment()
}
