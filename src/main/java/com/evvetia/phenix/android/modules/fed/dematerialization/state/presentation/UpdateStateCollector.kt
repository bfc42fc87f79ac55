/*
 * Turns each value from the deactivation flow into navigation to the confirmation screen. For each
 * emission it launches on the main dispatcher and fetches ConfirmationSharedModel from a Koin
 * scope. It stores the result there, shows StateConfirmationFragment and then marks the view
 * model's call as SUCCESS.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation

import androidx.lifecycle.viewModelScope
import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.ActivationMode
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.confirmation.ConfirmationSharedModel
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.confirmation.StateConfirmationFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.koin.core.qualifier.TypeQualifier
import org.koin.java.KoinJavaComponent

class UpdateStateCollector(private val viewModel: DematerializationDigiposteDeactivationFragmentViewModel) :
    FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // emit returns without waiting; the work is queued in viewModelScope, so it is dropped if
        // the view model is cleared first.
        viewModel.viewModelScope.launch(viewModel.dispatcherService.getMainDispatcher()) {
            // Modèle partagé avec l'écran de confirmation, récupéré dans son scope Koin
            val sharedModel = KoinJavaComponent.getKoin()
                .getOrCreateScope(
                    "StateConfirmationFragmentViewModel.SCOPE_ID",
                    TypeQualifier(ConfirmationSharedModel::class)
                ).get<ConfirmationSharedModel>()

            // Only true counts as success, so false and null both record false under
            // DIGIPOST_DEACTIVATION.
            sharedModel.pendingConfirmation = ConfirmationSharedModel.ConfirmationResult(
                ActivationMode.DIGIPOST_DEACTIVATION,
                value == true
            )

            // The shared model is written before this call, so the result is already stored when
            // the fragment is shown.
            viewModel.coordinator.router.show(StateConfirmationFragment::class.java, emptyMap<String, Any?>())
            viewModel.callStatus.value = CallStatus.SUCCESS
        }
    }
}
