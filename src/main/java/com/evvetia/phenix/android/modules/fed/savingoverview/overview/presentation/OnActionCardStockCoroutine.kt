/*
 * Handles the stock card action by reading the first value from the stock repository. If that
 * value holds data, it opens the stock exchange target with the value's url. Otherwise it calls
 * the fallback, which runs navigateToSmi.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation

import com.evvetia.axolotl.android.common.utils.getDataOrNull
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class OnActionCardStockCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: SavingOverviewViewModel
) {

    suspend operator fun invoke() {
        val stockFromApi = viewModel.stockRepository.getStock()
            .first()?.getDataOrNull()
        if (stockFromApi != null) {
            viewModel.coordinator.navigator.navigateTo(
                CatalogModule.Source,
                CatalogModule.ExternalTarget.STOCK_EXCHANGE,
                mapOf(CatalogModule.Keys.url to stockFromApi.url)
            )
        } else {
            // The fallback runs in a new coroutine on the main dispatcher, so invoke returns
            // without waiting for it to finish.
            scope.launch(viewModel.dispatcherService.getMainDispatcher()) {
                OnActionCardStockFallbackCoroutine(viewModel).invoke()
            }
        }
    }
}
