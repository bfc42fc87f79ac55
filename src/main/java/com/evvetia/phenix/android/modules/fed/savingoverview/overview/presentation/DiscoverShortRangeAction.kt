/*
 * Logs a debug message through the view model's monitor, then asks its coordinator to open the
 * short-term saving term; it is used as a plain no-argument function.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation

import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.enums.SavingTerm

internal class DiscoverShortRangeAction(
    private val viewModel: SavingOverviewViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.monitor.logD(message = "discoverSavingShortRange")
        viewModel.coordinator.openSavingTerm(savingTerm = SavingTerm.SHORT_TERM)
    }
}
