/*
 * Works out the stock url for the card action, then hands it to SetCardActionResultCoroutine on
 * the main dispatcher and waits for that step to finish.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation

import com.evvetia.axolotl.android.common.utils.getDataOrNull
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class SetCardActionCoroutine(
    private val viewModel: SavingOverviewViewModel
) {

    suspend operator fun invoke() {
        // With REDIRECTION_URL_TO_STOCK_FROM_API off, the url comes from getStockUrl.produce();
        // with it on, it comes from the first stock repository value. Either branch yields null
        // when there is no data.
        val stockUrl = when {
            !viewModel.savingOverviewConfiguration.isFeatureEnabled(
                CatalogModule.FeatureKey.REDIRECTION_URL_TO_STOCK_FROM_API
            ) -> viewModel.getStockUrl.produce()
                .getDataOrNull()?.url

            else -> viewModel.stockRepository.getStock().first()?.getDataOrNull()?.url
        }

        withContext(viewModel.dispatcherService.getMainDispatcher()) {
            SetCardActionResultCoroutine(stockUrl, viewModel).invoke()
        }
    }
}
