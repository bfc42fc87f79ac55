/*
 * Sends one batch of card purchases to the purchase history view model. It sets whether the
 * no-purchase info card shows, then posts the mapped purchases, newest first.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.purchasehistory.presentation

import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardPurchase
import com.evvetia.phenix.android.modules.fed.virtualis.common.presentation.mapToViewData

internal class PurchaseLoadJob(
    private val viewModel: PurchaseHistoryViewModel,
    private val purchases: List<CardPurchase>?
) {
    fun run() {
        // This value is posted with postValue, so run can be called off the main thread. Both a
        // null list and an empty list show the info card.
        viewModel.infoCardNoPurchaseViewData.isVisible.postValue(
            purchases.isNullOrEmpty()
        )
        // A null purchase list posts null, while an empty list posts an empty list.
        viewModel.purchases.postValue(
            purchases?.let { base ->
                base.mapToViewData(
                    viewModel.resourceRepository,
                    true,
                    CoordinatorCardAction(viewModel.coordinator)
                )
                    .sortedWith(DateComparator())
            }
        )
    }
}
