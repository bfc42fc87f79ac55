package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.presentation

import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules.AuthenticationBlockingEvent
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class OpenCreditAccountCoroutine(
    private val viewModel: AccountsOverviewViewModel,
    private val accountId: String,
) {
    /**
     * Shows a pending state while the account URL loads, then either opens the configured
     * credit-details URL with it or, with no URL, opens the SMI error screen.
     */
    suspend fun invoke(scope: CoroutineScope) {

        viewModel.callStatus.value = CallStatus.PENDING
        viewModel.totalHeader.isVisible.value = false

        // first() takes only the first value the repository emits and stops collecting.
        val ibanUrl: String? =
            viewModel.accountsRepository.observeAccount(accountId).first()


        // Status and header are restored before branching, so both outcomes leave the pending
        // state.
        viewModel.callStatus.value = CallStatus.SUCCESS
        viewModel.totalHeader.isVisible.value = true

        // No reference returned: open the SMI error screen, as the module's other loaders do
        if (ibanUrl == null) {
            // Navigation is launched on the main dispatcher, not in the caller's context.
            scope.launch(viewModel.dispatcher.getMainDispatcher()) {
                viewModel.coordinator.navigator.navigateTo(

                    FunctionalCatalogModule.Source,
                    AuthenticationBlockingEvent.SMI,
                    emptyMap<String, Any>()
                )
            }
            return
        }
        viewModel.coordinator.apply {
            val configuredIban =
                configurationRepository.findOutgoingUrl(FunctionalCatalogModule.OutgoingUrlKey.CREDIT_ACCOUNT_DETAILS)
            // With no configured URL nothing opens; only an error is logged.
            if (configuredIban != null) {
                outgoingUrl.openUrl(configuredIban, arrayOf(ibanUrl))
            } else {
                QuickMonitorLogging.logE("Can't get url configuration for CREDIT_ACCOUNT_DETAILS")
            }
        }
    }
}
