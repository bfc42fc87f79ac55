/*
 * Drives a screen where the user ticks two checkboxes and presses a button to activate Digipost,
 * and shows the client e-mail read from DematerializationRepository. All texts are read from
 * ResourceProvider when the view data is built. A button click either fills ErrorDialogState and
 * opens ErrorDialogFragment, or runs repository calls on the default dispatcher. The activation
 * path ends in goToConfirmationPage, which switches to the main dispatcher, stores the result in
 * ConfirmationSharedModel and shows StateConfirmationFragment. callStatus is shared by load and
 * the activation path.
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
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.ActivationMode
import com.evvetia.phenix.android.modules.fed.dematerialization.common.domain.DematerializationRepository
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.confirmation.ConfirmationSharedModel
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.confirmation.StateConfirmationFragment
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.errordialog.ErrorDialogFragment
import com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.errordialog.ErrorDialogState
import com.evvetia.phenix.core.designsystem.alertdialog.AlertDialogErrorViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData
import com.evvetia.phenix.core.designsystem.checkbox.CheckboxViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.evvetia.phenix.core.designsystem.twolinesiconbutton.v2.TwoLinesCardIconButtonViewData
import com.axabanque.fr.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class DigipostActivationViewModel(
    val coordinator: DematerializationCoordinator,
    val monitor: TechnicalLogger,
    val resourcesRepository: ResourceProvider,
    val dematerializationRepository: DematerializationRepository,
    val dispatcherService: IDispatcherService,
) : ViewModel() {
    val sectionTitle = SectionTitleViewData().apply {
        rank.value = SectionTitleViewData.Rank.ONE
        title.text.value = resourcesRepository.fetchString(R.string.dematerialization_digiposte_activation_title)
    }

    val activationButton = ButtonViewData.Basic().apply {
        text.value = resourcesRepository.fetchString(R.string.dematerialization_digiposte_activation_button_text)
        // The handler reads the checkboxes, callStatus and digipostActivated, which are declared
        // further down; this works because the lambda only runs on click, after construction has
        // set them.
        setOnClick {
            val isDematerializationChecked = dematerializationCheckbox.checked.value ?: false
            val isDigipostChecked = digiposteCheckbox.checked.value ?: false
            // null or false in digipostActivated counts as not activated here.
            val isNotDematerialized = isDematerializationChecked || (digipostActivated.value ?: false)
            // Activation goes ahead only when the Digipost box is ticked and either the
            // dematerialization box is ticked or digipostActivated is true. Example:
            // dematerialization ticked, Digipost unticked gives isDigipostChecked false, so the
            // error dialog opens.
            if (!isNotDematerialized || !isDigipostChecked) {
                // Fills the ErrorDialogState from its Koin scope with the form-validity texts
                // before the dialog is shown.
                getErrorDialogViewModel().run {
                    errorViewData = AlertDialogErrorViewData().apply {
                        header.text.value =
                            resourcesRepository.fetchString(R.string.dematerialization_digiposte_form_validity_header)
                        body.text.value =
                            resourcesRepository.fetchString(R.string.dematerialization_digiposte_form_validity_body)
                        button.text.value =
                            resourcesRepository.fetchString(R.string.dematerialization_digiposte_form_validity_button)
                        // Resolves the dialog state again at click time and calls its onDismiss
                        // only if one has been set; with none set, the click does nothing.
                        button.setOnClick { getErrorDialogViewModel().onDismiss?.invoke() }
                    }
                }
                coordinator.router.showDialog(ErrorDialogFragment::class.java)
            } else {
                // PENDING is set before the coroutine starts, so observers see the busy state at
                // once.
                callStatus.value = CallStatus.PENDING
                // Repository calls run on the default dispatcher; LiveData is written later by
                // goToConfirmationPage on the main dispatcher.
                viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
                    val activationMode: ActivationMode
                    // When Digipost is already flagged as activated, the activation call is
                    // skipped and only DIGIPOST_ACTIVATION mode is reported.
                    if (digipostActivated.value == true) {
                        activationMode = ActivationMode.DIGIPOST_ACTIVATION
                    } else {
                        // Dematerialization has to succeed before Digipost is activated
                        activationMode = ActivationMode.DIGIPOST_DEMAT_ACTIVATION
                        // first() waits for the first emission and then stops collecting; a null
                        // or false value counts as failure, and a flow that completes without
                        // emitting makes first() throw NoSuchElementException.
                        val activationSuccess =
                            dematerializationRepository.observeActivation(true).first() == true
                        // On failure the confirmation page gets the combined mode with isSuccess
                        // false, and observeDeactivation is never called.
                        if (!activationSuccess) {
                            goToConfirmationPage(activationMode, false)
                            return@launch
                        }
                    }
                    // Reached in both modes; only this call's result, checked with the same ==
                    // true rule, becomes the isSuccess passed on.
                    val deactivationSuccess =
                        dematerializationRepository.observeDeactivation(true).first() == true
                    goToConfirmationPage(activationMode, deactivationSuccess)
                }
            }
        }
    }
    val contactAdvisorButton = ButtonViewData.Basic().apply {
        text.value = resourcesRepository.fetchString(R.string.dematerialization_digiposte_activation_contact_advisor)
        setOnClick {
            coordinator.navigateToSsoFlow(
                R.string.dematerialization_advisor_sso_url,
                R.string.dematerialization_navigation_sso_advisor,
            )
        }
    }
    val dematerializationCheckbox = CheckboxViewData().apply {
        text.value = resourcesRepository.fetchString(R.string.dematerialization_digiposte_activation_checkbox_dematerialization)
    }
    val digiposteCheckbox = CheckboxViewData().apply {
        text.value = resourcesRepository.fetchString(R.string.dematerialization_digiposte_activation_checkbox_digiposte)
    }
    val informationCard = InformationCardViewData.Basic().apply {
        text.value = resourcesRepository.fetchString(R.string.dematerialization_digiposte_information_description)
    }
    val emailCard = TwoLinesCardIconButtonViewData().apply {
        firstLine.text.value =
            resourcesRepository.fetchString(R.string.dematerialization_digiposte_card_email_first_line)
        icon.setOnClick {
            coordinator.navigateToSsoFlow(
                R.string.dematerialization_profil_sso_url,
                R.string.dematerialization_navigation_sso_profil,
            )
        }
        iconTextAccessibility.value =
            resourcesRepository.fetchString(R.string.dematerialization_card_email_update_button_accessibility)
    }

    /**
     * Starts as PENDING, so the screen stays in its loading state until load or an activation
     * completes.
     */
    val callStatus: MutableLiveData<CallStatus?> = MutableLiveData(CallStatus.PENDING)
    val digipostActivated: MutableLiveData<Boolean?> = MutableLiveData()

    // Collects the client e-mail and shows it on the e-mail card
    fun load() {
        // Collection runs on the default dispatcher for as long as viewModelScope lives, so every
        // new emission updates the card again.
        viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
            // Each value is handed to a new coroutine on the main dispatcher, because
            // LiveData.value may only be set from the main thread.
            dematerializationRepository.observeStatements().collect { it ->
                viewModelScope.launch(dispatcherService.getMainDispatcher()) {
                    // A null value is treated as an error: it is logged, coordinator.openSmi() is
                    // called and callStatus becomes ERROR.
                    if (it != null) {
                        // An empty string hides the card's icon; any non-empty address shows it.
                        emailCard.iconVisibility.isVisible.value = it.isNotEmpty()
                        emailCard.secondLine.run {
                            // A non-empty address is shown as the second line and also formatted
                            // into the accessibility string.
                            if (it.isNotEmpty()) {
                                text.value = it
                                textAccessibility.value =
                                    resourcesRepository.fetchString(
                                        R.string.dematerialization_digiposte_card_email_second_line_accessibility,
                                        it,
                                    )
                            } else {
                                // With an empty address, a placeholder text is shown and the
                                // accessibility override is cleared to null.
                                text.value =
                                    resourcesRepository.fetchString(R.string.dematerialization_digiposte_card_email_second_line_no_address)
                                textAccessibility.value = null
                            }
                        }
                        // SUCCESS is set for every non-null value, the empty string included.
                        callStatus.value = CallStatus.SUCCESS
                    } else {
                        monitor.logE("getInfosClientEmail error - E-mail null")
                        coordinator.openSmi()
                        callStatus.value = CallStatus.ERROR
                    }
                }
            }
        }
    }

    /**
     * Called from the default-dispatcher coroutine in the activation handler; it switches to the
     * main dispatcher itself, so callers need not.
     */
    private fun goToConfirmationPage(activationMode: ActivationMode, isSuccess: Boolean) {
        viewModelScope.launch(dispatcherService.getMainDispatcher()) {
            // getOrCreateScope reuses the Koin scope with this id if it exists and creates it
            // otherwise.
            val confirmationViewModel: ConfirmationSharedModel = KoinJavaComponent.getKoin()
                .getOrCreateScope<ConfirmationSharedModel>("StateConfirmationFragmentViewModel.SCOPE_ID")
                .get<ConfirmationSharedModel>()
            // Stored before show() so the result is already in place when
            // StateConfirmationFragment is opened.
            confirmationViewModel.pendingConfirmation = ConfirmationSharedModel.ConfirmationResult(activationMode, isSuccess)
            coordinator.router.show(StateConfirmationFragment::class.java, emptyMap<String, Any?>())
            // SUCCESS here means the activation flow finished, even when isSuccess is false.
            callStatus.value = CallStatus.SUCCESS
        }
    }

    /**
     * Looks up the scope with this id on every call, creating it on first use; the activation
     * click handler and the dialog's own button both reach the dialog state through it.
     */
    fun getErrorDialogViewModel(): ErrorDialogState {
        return KoinJavaComponent.getKoin()
            .getOrCreateScope<ErrorDialogState>("ALERT_DIALOG_ERROR_FRAGMENT_SCOPE")
            .get<ErrorDialogState>()
    }
}
