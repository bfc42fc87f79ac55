/*
 * Routes one authentication outcome to its next step. On success, tracking setup starts in the
 * background and the flow moves on to the success module. An access error shows the no-contract
 * screen, and a plain error goes to the blocking module. The instance holds its result and does
 * its work when invoked.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation

import androidx.lifecycle.viewModelScope
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules.AuthenticationBlockingEvent
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationResult
import com.evvetia.phenix.android.modules.fed.authent.navigateToModule
import com.evvetia.phenix.android.modules.fed.authent.presentation.nocontract.NoContractFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules.AuthenticationFunctionalEvent
import kotlinx.coroutines.launch

internal class HandleEnrolledAuthResult(
    private val authResult: AuthenticationResult,
    private val viewModel: AuthenticationEnrolledFragmentViewModel
) {

    operator fun invoke() {
        when (authResult) {
            AuthenticationResult.SUCCESS -> {
                // Tracking setup is launched on the default dispatcher in the view model scope and
                // is not awaited, so the navigation below starts without waiting for the user id
                // read.
                viewModel.viewModelScope.launch(viewModel.dispatchers.getDefaultDispatcher()) {
                    ManageTrackingInitialization(viewModel).invoke(this)
                }
                viewModel.coordinator.navigateToModule(
                    AuthenticationFunctionalEvent.AUTHENT_SUCCESS
                )
            }
            AuthenticationResult.ACCESS_ERROR -> {
                // ACCESS_ERROR (no contract) shows NoContractFragment with no arguments instead of navigating to
                // a module.
                viewModel.coordinator.router.show(NoContractFragment::class.java, emptyMap<String, Any>(), true)
            }
            AuthenticationResult.ERROR -> {
                // A plain error is not retried; it leads to the blocking event's module.
                viewModel.coordinator.navigateToModule(
                    AuthenticationBlockingEvent.SMI_BLOCKING
                )
            }
        }
    }

}
