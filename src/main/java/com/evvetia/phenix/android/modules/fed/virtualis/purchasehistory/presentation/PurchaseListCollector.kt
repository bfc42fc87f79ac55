package com.evvetia.phenix.android.modules.fed.virtualis.purchasehistory.presentation

import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.CardPurchase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Collects the purchases loaded by [PurchaseHistoryViewModel].
 */
internal class PurchaseListCollector(
    private val viewModel: PurchaseHistoryViewModel
) : FlowCollector<List<CardPurchase>?> {
    override suspend fun emit(operations: List<CardPurchase>?) {
        // The purchases are mapped and posted on the main thread. The emitter stays suspended
        // until the list is set.
        withContext(viewModel.dispatcher.getMainDispatcher()) {
            PurchaseLoadJob(viewModel, operations).run()
        }
    }
}
