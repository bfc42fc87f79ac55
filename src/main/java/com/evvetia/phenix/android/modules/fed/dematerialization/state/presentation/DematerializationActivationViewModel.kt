/*
 * Builds the view data for the dematerialization activation screen and fills every label from the
 * resource provider once, when the ViewModel is built. The activation button sets callStatus to
 * PENDING and then runs ObserveDigipostCoroutine on the default dispatcher inside viewModelScope,
 * so that work is cancelled when the ViewModel is cleared. The contact-advisor button and the
 * email card's icon both hand off to the coordinator's SSO navigation. callStatus starts at
 * PENDING, so an observer shows the loading state until another status is set.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.evvetia.phenix.android.modules.fed.dematerialization.DematerializationCoordinator
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DematerializationRepository
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData.Rank
import com.evvetia.phenix.core.designsystem.twolinesiconbutton.v2.TwoLinesCardIconButtonViewData
import com.axabanque.fr.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DematerializationActivationViewModel(
    val coordinator: DematerializationCoordinator,
    val monitor: TechnicalLogger,
    val resourcesRepository: ResourceProvider,
    val dematerializationRepository: DematerializationRepository,
    val dispatcherService: IDispatcherService
) : ViewModel() {

    val sectionTitle = SectionTitleViewData().apply {
        rank.value = Rank.ONE
        title.text.value = resourcesRepository.fetchString(R.string.dematerialization_activation_title)
    }

    val activationButton: ButtonViewData.Basic = ButtonViewData.Basic().apply {
        text.value = resourcesRepository.fetchString(R.string.dematerialization_activation_button_text)
        setOnClick {
            // The status is set before the coroutine is launched, so observers switch to the
            // loading state as soon as the click happens, ahead of any background work.
            callStatus.value = CallStatus.PENDING
            viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
                ObserveDigipostCoroutine(this@DematerializationActivationViewModel)()
            }
        }
    }

    val contactAdvisorButton: ButtonViewData.Basic = ButtonViewData.Basic().apply {
        text.value = resourcesRepository.fetchString(R.string.dematerialization_activation_contact_advisor)
        setOnClick {
            // The first argument is the SSO URL resource and the second is the navigation label
            // resource; the email card icon below makes the same call with its profile pair.
            coordinator.navigateToSsoFlow(
                R.string.dematerialization_advisor_sso_url,
                R.string.dematerialization_navigation_sso_advisor
            )
        }
    }

    val informationCard = InformationCardViewData.Basic().apply {
        text.value = resourcesRepository.fetchString(R.string.dematerialization_information_description)
    }

    val emailCard = TwoLinesCardIconButtonViewData().apply {
        firstLine.text.value = resourcesRepository.fetchString(R.string.dematerialization_card_email_first_line)
        icon.setOnClick {
            coordinator.navigateToSsoFlow(
                R.string.dematerialization_profil_sso_url,
                R.string.dematerialization_navigation_sso_profil
            )
        }
    }

    /**
     * This is declared after the buttons but read only inside their click lambdas, which run after
     * construction has finished, so it is initialised by then; reading it directly in an apply
     * block above would find it unset.
     */
    val callStatus: MutableLiveData<CallStatus> = MutableLiveData(CallStatus.PENDING)
}
