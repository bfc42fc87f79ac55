/*
 * Runs the insurance button action as a suspend call. It asks the view model's SSO use case for a
 * code on the caller's dispatcher, then moves to the main dispatcher for every UI effect. On
 * success with a code, it looks up the insurance contract URL in the coordinator's configuration
 * and opens it with that code; any other result shows a localized toast.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.insurance.presentation

import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.core.functionalcatalog.modules.DashboardModule
import com.axabanque.fr.R
import kotlinx.coroutines.withContext

/**
 * Requests an SSO code, then opens the insurance contract URL with it,
 * or shows a toast when the request did not succeed.
 */
class InsuranceButtonCoroutine(private val viewModel: TabInsuranceFragmentViewModel) {

    suspend fun run() {
        val result = viewModel.getAxfSsoCodeUseCase.produce()

        when (result) {
            is Result.Success -> withContext(viewModel.dispatcherService.getMainDispatcher()) {
                // A success whose data is null does nothing: no URL is opened and no toast is
                // shown.
                result.data?.let {
                    val item = viewModel.coordinator.configurationRepository.findOutgoingUrl(
                        DashboardModule.DashboardEntryType.INSURANCE_CONTRACT
                    )
                    if (item != null) {
                        viewModel.coordinator.outgoingUrl.openUrl(item, it)
                    } else {
                        // A missing URL configuration is only logged, so the user gets no feedback
                        // in this case.
                        QuickMonitorLogging.logE(
                            "Can't get url configuration for INSURANCE_CONTRACT"
                        )
                    }
                }
            }
            else -> withContext(viewModel.dispatcherService.getMainDispatcher()) {
                val errorMessage =
                    viewModel.resourcesRepository.fetchString(R.string.dashboard_toast_smi)
                viewModel.showToast(errorMessage)
            }
        }
    }
}
