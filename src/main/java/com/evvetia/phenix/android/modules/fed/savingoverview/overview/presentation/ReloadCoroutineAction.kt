/*
 * Each call launches viewModel.cardStockReloadAction in a new coroutine on viewModelScope, running
 * on the dispatcher returned by getIoDispatcher.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReloadCoroutineAction(val viewModel: SavingOverviewViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(context = viewModel.dispatcherService.getIoDispatcher()) { viewModel.cardStockReloadAction() }
    }
}
