/*
 * Fetches the saving accounts through the view model's use case, then on the main dispatcher
 * either maps them into the overview list or applies the error state.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation

import com.evvetia.axolotl.android.common.utils.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SavingAccountsFetchJob(
  private val coroutineScope: CoroutineScope,
  private val viewModel: SavingOverviewViewModel
) {

  suspend fun execute() {
    when (val result = viewModel.getSavingAccountsUseCase.produce()) {
      is Result.Success -> coroutineScope.launch(viewModel.dispatcherService.getMainDispatcher()) {
        SavingAccountsMapper(result.data, viewModel).execute()
      }

      else -> withContext(viewModel.dispatcherService.getMainDispatcher()) {
        handleErrorState(viewModel = viewModel)
      }
    }
  }
}
