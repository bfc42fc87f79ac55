/*
 * Opens the virtual card screen for a given card number by passing it to the coordinator, so that
 * it can serve as a plain function-typed click callback.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.purchasehistory.presentation

import com.evvetia.phenix.android.modules.fed.virtualis.VirtualisCoordinator
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.VirtualCardModel.CardNumber

class CoordinatorCardAction(private val coordinator: VirtualisCoordinator) :
    (CardNumber) -> Unit {
    override fun invoke(cardId: CardNumber) {
        coordinator.goToVirtualCard(cardId)
    }
}
