/*
 * A View click function that asks the view model's coordinator to open the advisor.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.overview.presentation

import android.view.View

internal class AdvisorClickHandler(
    private val viewModel: TransferCeilingOverviewViewModel
) : (View) -> Unit {

    override fun invoke(v: View) {
        viewModel.coordinator.goToAdvisor()
    }
}
