/*
 * Drives the transfer beneficiary overview screen and adds a switch that shows beneficiaries with
 * full IBAN and BIC. The base view model gets fixed titles and flags. After a successful base
 * load, load attaches the switch listener, which runs displayIbanBic on the IO dispatcher.
 * displayIbanBic opens a progress dialog and then either shows the cached list again or fetches
 * the full-info list. It then applies the current search filter again on the main dispatcher and
 * dismisses the progress dialog.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.TransferConfiguration
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.SelectedBeneficiaryHolder
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.domain.usecases.HasBeneficiaries
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryOverviewViewModel
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.domain.BeneficiaryOverviewRepository
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.overview.domain.BeneficiaryOverviewState
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

/**
 * Both title strings are read from resources once, when the view model is built.
 */
internal class TransferBeneficiaryOverviewFragmentViewModel(
    monitor: TechnicalLogger,
    dispatcherService: IDispatcherService,
    private val transferBeneficiaryOverviewRepository: BeneficiaryOverviewRepository,
    transferBeneficiaryAccountInformationRepository: SelectedBeneficiaryHolder,
    coordinator: TransferCoordinator,
    configuration: TransferConfiguration,
    resourceRepository: ResourceProvider,
    beneficiaryGetHasDelayToAddUseCase: HasBeneficiaries
) : BeneficiaryOverviewViewModel(
    monitor,
    dispatcherService,
    transferBeneficiaryOverviewRepository,
    coordinator,
    resourceRepository,
    configuration,
    beneficiaryGetHasDelayToAddUseCase,
    true,
    resourceRepository.fetchString(R.string.transfer_beneficiary_overview_title),
    true,
    resourceRepository.fetchString(R.string.transfer_navigation_fragment_beneficiary_overview_navigation_title),
    false,
    true,
    transferBeneficiaryAccountInformationRepository
) {

    /**
     * When the switch is turned off, this returns true. Otherwise it returns whether the
     * repository's first state is Loaded. The display work is launched on the main dispatcher and
     * is not awaited here.
     */
    internal suspend fun displayIbanBic(newState: Boolean, showToast: (Int) -> Unit): Boolean {
        monitor.logD("displayIbanBic")
        coordinator.showProgressDialogFragment("PROGRESS_BENEFICIARY_OVERVIEW")
        return if (!newState) {
            viewModelScope.launch(dispatcherService.getMainDispatcher()) {
                val beneficiaries = beneficiariesWithoutFullAccountInfo
                if (beneficiaries != null) {
                    beneficiaries.displayResult()
                }
            }
            true
        } else {
            // Keeps the unfiltered list as the off-state list, so turning the switch off shows it
            // again without another fetch.
            beneficiariesWithoutFullAccountInfo = beneficiariesBeforeFilter

            // Only the first emitted state is read. A Loading first state is handled as a failure
            // and shows the error toast.
            val state = transferBeneficiaryOverviewRepository.getBeneficiariesWithFullAccountInfo().first()
            val result = state is BeneficiaryOverviewState.Loaded
            viewModelScope.launch(dispatcherService.getMainDispatcher()) {
                when (state) {
                    is BeneficiaryOverviewState.Loaded -> {
                        val beneficiaries = state.beneficiaries
                        if (beneficiaries != null) {
                            beneficiaries.displayResult()
                        } else {
                            displayIbanBicErrorToast(showToast)
                        }
                    }
                    is BeneficiaryOverviewState.Loading -> displayIbanBicErrorToast(showToast)
                    is BeneficiaryOverviewState.Failed -> {
                        // Restore the previous switch state
                        displayIbanBicViewData.checkShouldNotChange = { true }
                        // The guard lambda returns true only around this write and is set back to
                        // false right after, so later toggles see false again.
                        displayIbanBicViewData.checked.setValue(!newState)
                        displayIbanBicViewData.checkShouldNotChange = { false }
                    }
                }
            }
            result
        }.also {
            // Runs after either branch: it applies the current search text to the list and
            // dismisses the progress dialog opened above.
            withContext(dispatcherService.getMainDispatcher()) {
                filterBeneficiaries(searchInputViewData.text)
            }
            getProgressSharedModel().dismiss()
        }
    }

    /**
     * Logs the failure and passes a fixed error string resource to the caller's toast callback.
     */
    internal fun displayIbanBicErrorToast(showToast: (Int) -> Unit) {
        monitor.logE("Can't get beneficiaries with IBAN & BIC not obfuscate")
        showToast(R.string.transfer_beneficiary_overview_search_display_iban_bic_error)
    }

    /**
     * This always returns true, whatever the base load returns. The switch listener is attached
     * only when the base load succeeds.
     */
    override fun load(showToast: (Int) -> Unit): Boolean {
        if (super.load(showToast)) {
            displayIbanBicViewData.onCheckChangeListener = {
                viewModelScope.launch(dispatcherService.getIoDispatcher()) {
                    displayIbanBic(it, showToast)
                }
            }
        }
        return true
    }
}
