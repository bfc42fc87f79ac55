/*
 * Waits for Digipost activation results on the activation view model and shows the confirmation
 * screen for each one. Every value from observeActivation(true) is stored as an ACTIVATION result
 * in the Koin-scoped shared model on the main dispatcher, and then the router opens
 * StateConfirmationFragment. Because every emission navigates, a flow that emits twice opens the
 * screen twice.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation

import androidx.lifecycle.viewModelScope
import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.ActivationMode
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.confirmation.ConfirmationSharedModel
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.confirmation.StateConfirmationFragment
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class ObserveDigipostCoroutine(
    private val viewModel: DematerializationActivationViewModel
) {
    suspend operator fun invoke() {
        viewModel.dematerializationRepository
            .observeActivation(true).collect() { success ->
                viewModel.viewModelScope.launch(viewModel.dispatcherService.getMainDispatcher()) {
                    // A null value counts as a failure. The result must be stored before show() so
                    // the confirmation screen can read it.
                    KoinJavaComponent.getKoin().getOrCreateScope<ConfirmationSharedModel>("StateConfirmationFragmentViewModel.SCOPE_ID")
                        .get<ConfirmationSharedModel>().pendingConfirmation = ConfirmationSharedModel.ConfirmationResult(ActivationMode.ACTIVATION, success == true)
                    viewModel.coordinator.router.show(StateConfirmationFragment::class.java, emptyMap<String, Any?>())
                    viewModel.callStatus.value = CallStatus.SUCCESS
                }
            }
    }
}
