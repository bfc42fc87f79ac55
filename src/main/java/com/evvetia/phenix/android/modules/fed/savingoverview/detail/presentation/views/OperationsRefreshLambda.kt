/*
 * Refreshes the operations list of an OperationsFragment after its expanded state changes. The
 * adapter's label mode is set from expanded and every row is redrawn; then, if the shared filter
 * has a non-blank second value, the transactions list is reloaded with that filter.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.views

import com.evvetia.phenix.android.modules.fed.savingoverview.databinding.SavingOverviewFragmentDetailOperationsBinding
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.SavingTransactionsAdapter

internal class OperationsRefreshLambda(private val fragment: OperationsFragment, private val expanded: Boolean) {

    suspend operator fun invoke() {
        // The fragment's binding must be a SavingOverviewFragmentDetailOperationsBinding holding a
        // SavingTransactionsAdapter, or these casts throw.
        val adapter = (fragment.binding as SavingOverviewFragmentDetailOperationsBinding).operationsList.adapter
                as SavingTransactionsAdapter

        adapter.showLongLabel = expanded
        adapter.notifyItemRangeChanged(0, adapter.items.size)

        val filter = fragment.operationsSharedModel.filterLiveData.value
        // A null filter or a blank second value skips the reload.
        if (!filter?.second.isNullOrBlank()) {
            fragment.updateTransactionsList(fragment.transactionType, fragment.operationsSharedModel.filterLiveData.value
            )
        }
    }
}
