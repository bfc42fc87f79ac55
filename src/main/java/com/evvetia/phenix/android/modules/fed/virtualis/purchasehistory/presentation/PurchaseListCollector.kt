package com.evvetia.phenix.android.modules.fed.virtualis.purchasehistory.presentation

import com.evvetia.phenix.core.designsystem.card.operationHistoryCard.OperationHistoryViewData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Collects the purchases loaded by [PurchaseHistoryViewModel].
 */
internal class PurchaseListCollector(
    private val viewModel: PurchaseHistoryViewModel
) : FlowCollector<List<OperationHistoryViewData>> {
    override suspend fun emit(operations: List<OperationHistoryViewData>) {
        // LiveData.setValue must run on the main thread. The emitter stays suspended until the
        // list is set.
        withContext(viewModel.dispatcher.mainDispatcher) {
            viewModel.purchases.value = operations
        }
    }
}
