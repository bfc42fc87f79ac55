/*
 * Fallback for the stock card action that only delegates to the coordinator's navigateToSmi.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation

internal class OnActionCardStockFallbackCoroutine(
    private val viewModel: SavingOverviewViewModel
) {
    suspend operator fun invoke() {
        viewModel.coordinator.navigateToSmi()
    }
}
