/*
 * Backs the deactivation screen: it builds the title, information card and button view data from
 * string resources, and runs the deactivation when the button is clicked. A click sets callStatus
 * to PENDING and launches a coroutine on the default dispatcher. If digipostActivated is true, it
 * first awaits the Digipost deactivation and stops on failure; otherwise it goes straight to the
 * repository's activation flow with false. goToConfirmationPage then stores the result in a
 * Koin-scoped shared model and routes to the confirmation screen. digipostActivated must be set
 * before the click, or the plain DEACTIVATION path is taken.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.modules.fed.dematerialization.DematerializationCoordinator
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.ActivationMode
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DematerializationRepository
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.confirmation.ConfirmationSharedModel
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.confirmation.StateConfirmationFragment
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class DematerializationDeactivationFragmentViewModel(
    val coordinator: DematerializationCoordinator,
    val resourcesRepository: ResourceProvider,
    val dematerializationRepository: DematerializationRepository,
    val dispatcherService: IDispatcherService
) : ViewModel() {

    val sectionTitle = SectionTitleViewData().apply {
        rank.value = SectionTitleViewData.Rank.ONE
        title.text.value = resourcesRepository.fetchString(R.string.dematerialization_deactivation_title)
    }

    val actionButton = ButtonViewData.Basic().apply {
        text.value = resourcesRepository.fetchString(R.string.dematerialization_deactivation_button_text)
        setOnClick {
            callStatus.value = CallStatus.PENDING
            viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
                // Only an explicit true selects the Digipost mode; a null or false value selects
                // DEACTIVATION.
                val type = if (digipostActivated.value == true) {
                    ActivationMode.DIGIPOST_DEMAT_DEACTIVATION
                } else {
                    ActivationMode.DEACTIVATION
                }
                // Digipost users are deactivated there first; a failure ends the flow
                if (digipostActivated.value == true) {
                    // Only the first emission is read, so each click makes a one-shot request; a
                    // null value counts as a failure, the same as false.
                    val deactiveSuccess =
                        dematerializationRepository.observeDeactivation(false)
                            .first()
                    if (deactiveSuccess != true) {
                        goToConfirmationPage(type, false)
                        return@launch
                    }
                }
                // Only the first value of the activation flow is taken, which turns the call into
                // a single request per click.
                val activateSuccess =
                    dematerializationRepository.observeActivation(false)
                        .first()
                goToConfirmationPage(type, activateSuccess == false)
            }
        }
    }

    /**
     * Switches to the main dispatcher because LiveData.value may only be set on the main thread.
     * The result is stored before navigation so the confirmation screen finds it when it opens.
     * callStatus ends as SUCCESS whatever the outcome, which clears the pending state.
     */
    private fun goToConfirmationPage(type: ActivationMode, success: Boolean) {
        viewModelScope.launch(dispatcherService.getMainDispatcher()) {
            // The scope id string must match the one used in ObserveDigipostCoroutine, because
            // both hand results to the confirmation screen through this shared model.
            KoinJavaComponent.getKoin().getOrCreateScope<ConfirmationSharedModel>("StateConfirmationFragmentViewModel.SCOPE_ID")
                .get<ConfirmationSharedModel>().pendingConfirmation = ConfirmationSharedModel.ConfirmationResult(type, success)
            coordinator.router.show(StateConfirmationFragment::class.java, emptyMap<String, Any?>())
            callStatus.value = CallStatus.SUCCESS
        }
    }

    val informationCard = InformationCardViewData.Basic().apply {
        text.value = resourcesRepository.fetchString(R.string.dematerialization_deactivation_information_description)
    }

    /**
     * Starts as PENDING, so the screen shows a loading state until a later step sets SUCCESS.
     */
    val callStatus = MutableLiveData<CallStatus>(CallStatus.PENDING)

    /**
     * Holds no value until the view or caller sets it, and null is treated as false.
     */
    val digipostActivated = MutableLiveData<Boolean>()

}
