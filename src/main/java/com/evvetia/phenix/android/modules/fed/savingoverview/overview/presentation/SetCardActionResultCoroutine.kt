/*
 * Applies a resolved stock url: a non-null url opens the stock exchange target with that url, and
 * a null url calls onIndexChanged with the stock url string resource.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation

import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.core.functionalcatalog.modules.CatalogModule
import com.axabanque.fr.R

internal class SetCardActionResultCoroutine(
    private val url: String?,
    private val viewModel: SavingOverviewViewModel
) {

    suspend operator fun invoke() {
        if (url != null) {
            viewModel.coordinator.navigator.navigateTo(
                CatalogModule.Source,
                CatalogModule.ExternalTarget.STOCK_EXCHANGE,
                mapOf(CatalogModule.Keys.url to url)
            )
        } else {
            viewModel.onIndexChanged(R.string.saving_overview_get_stock_url_smi)
        }
        // This runs after either branch, so the call status is SUCCESS even when no url was found.
        viewModel.callStatus.setValue(CallStatus.SUCCESS)
    }
}
