/*
 * Shows a loaded card, or, when none arrived, sends the coordinator to its error route with a
 * fixed message.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation

import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.VirtualCardModel

internal fun DetailVirtualCardViewModel.loadVirtualCardCoroutine(card: VirtualCardModel?) {
    if (card != null) {
        displayResult(card)
    } else {
        coordinator.goToSmi("Can't get detail Virtual Card")
    }
}
