/*
 * Keeps the activation view model's email card in sync with the e-mail address from the
 * repository. Each value from observeStatements is applied on the main dispatcher. A non-empty
 * address is shown, an empty one shows a no-address message, and a null one logs an error, calls
 * openSmi and sets ERROR. invoke suspends for as long as the flow keeps emitting.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation

import androidx.lifecycle.viewModelScope
import com.evvetia.phenix.android.core.api.enums.CallStatus
import com.axabanque.fr.R
import kotlinx.coroutines.launch

class LoadEmailCoroutine(
    private val viewModel: DematerializationActivationViewModel
) {
    suspend operator fun invoke() {
        viewModel
            .dematerializationRepository
            .observeStatements()
            .collect { email ->
                viewModel.viewModelScope.launch(viewModel.dispatcherService.getMainDispatcher()) {
                    if (email != null) {
                        viewModel.emailCard.iconVisibility.isVisible.value = email.isNotEmpty()
                        with(viewModel.emailCard.secondLine) {
                            if (email.isNotEmpty()) {
                                text.value = email
                                textAccessibility.value =
                                    viewModel.resourcesRepository.fetchString(R.string.dematerialization_card_email_second_line_accessibility, email)
                            } else {
                                text.value =
                                    viewModel.resourcesRepository.fetchString(R.string.dematerialization_card_email_second_line_no_address)
                                textAccessibility.value = null
                            }
                        }
                        viewModel.callStatus.value = CallStatus.SUCCESS
                    } else {
                        viewModel.monitor.logE("getInfosClientEmail error - E-mail null")
                        viewModel.coordinator.openSmi()
                        viewModel.callStatus.value = CallStatus.ERROR
                    }
                }
            }
    }
}
