/*
 * Sets up the confirmation step of beneficiary creation or update from the outcome stored in the
 * creation shared model. load picks a success or error layout and fills the two buttons and the
 * info box. On success, one button finishes the flow and the text shows the current day and time,
 * with an extra note when a feature flag is on. On error, the main button returns to the summary
 * step and the secondary button finishes the flow. Both shared models come from string-identified
 * Koin scopes that are created if absent, and finishing closes the creation scope.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels

import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.axolotl.android.common.utils.DateFormatter
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.TransferConfiguration
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiarySharedModel
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.CreateBeneficiaryStep
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.infobox.InfoBoxViewData
import com.axabanque.fr.R
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import java.util.Calendar

class TransferBeneficiaryCreateStepConfirmationViewModel(
    private val monitor: TechnicalLogger,
    private val coordinator: TransferCoordinator,
    private val resourceRepository: ResourceProvider,
    private val configuration: TransferConfiguration
) : ViewModel(),
    KoinComponent {

    val mainButtonViewData = ButtonViewData.Basic()
    val secondaryButtonViewData = ButtonViewData.Basic()

    val infoBoxViewData = InfoBoxViewData()

    /**
     * Must run after the shared model's succeed flag has been set. The progress value of the info
     * box simply mirrors that flag.
     */
    fun load() {
        if (createSharedModel.succeed) {
            showSuccess()
        } else {
            showError()
        }
        infoBoxViewData.progressInfoViewData.progress.value = createSharedModel.succeed
    }

    /**
     * Raises the reload flag on the common beneficiary model and navigates to the overview, then
     * closes the creation scope. The next access therefore builds a new shared model, with
     * beneficiary null and succeed false.
     */
    private fun finish() {
        beneficiarySharedModel.needToReload.value = true
        coordinator.startTransferBeneficiaryOverview()
        createSharedModelScope.close()
    }

    private fun goBack() {
        // Index 1 is the summary item in the shared stepper, so the stepper highlight matches the
        // STEP_TWO_SUMMARY navigation target.
        createSharedModel.roundStepperViewData.selected.value = 1
        coordinator.goBackToBeneficiaryCreationStep(CreateBeneficiaryStep.STEP_TWO_SUMMARY)
    }

    private fun showError() {
        mainButtonViewData.text.value = resourceRepository.fetchString(
            R.string.transfer_beneficiary_creation_confirmation_error_main_button
        )
        mainButtonViewData.onClick = { goBack() }

        secondaryButtonViewData.text.value = resourceRepository.fetchString(
            R.string.transfer_beneficiary_creation_confirmation_error_secondary_button
        )
        // The secondary button is shown only in the error layout. showSuccess hides it again.
        secondaryButtonViewData.isVisible.postValue(true)
        secondaryButtonViewData.onClick = { finish() }

        infoBoxViewData.description.text.value = resourceRepository.fetchString(
            if (createSharedModel.beneficiary?.id.isNullOrEmpty()) {
                R.string.transfer_beneficiary_creation_confirmation_error_text
            } else {
                R.string.transfer_beneficiary_update_confirmation_error_text
            }
        )
    }

    private fun showSuccess() {
        mainButtonViewData.text.value = resourceRepository.fetchString(
            R.string.transfer_beneficiary_creation_confirmation_succeed_main_button
        )
        mainButtonViewData.onClick = { finish() }

        secondaryButtonViewData.isVisible.postValue(false)

        // Uses the device time when load runs, not a time taken from the beneficiary result.
        val date = Calendar.getInstance().time
        // If formatting gives null, an empty string is used instead, so fetchString always
        // receives both format arguments.
        val day = DateFormatter.formatMillis(date.time, 7) ?: ""
        val time = DateFormatter.formatMillis(date.time, 12) ?: ""

        infoBoxViewData.description.text.value = resourceRepository.fetchString(
            if (createSharedModel.beneficiary?.id.isNullOrEmpty()) {
                R.string.transfer_beneficiary_creation_confirmation_succeed_text
            } else {
                R.string.transfer_beneficiary_update_confirmation_succeed_text
            },
            day,
            time
        )

        // The subDescription is set only when this feature is enabled. Otherwise it keeps whatever
        // value it already had.
        if (configuration.isFeatureEnabled(
                TransferModule.TransferFeature.SHOW_INACTIVE_BENEFICIARY_TEXT_ON_CREATE_OR_UPDATE
            )
        ) {
            infoBoxViewData.subDescription.text.value = resourceRepository.fetchString(
                R.string.transfer_beneficiary_creation_or_update_confirmation_succeed_beneficiary_inactive_text
            )
        }
    }

    /*SCOPE*/
    private val beneficiarySharedModelScope: Scope
        get() {
            // Get-or-create on a fixed scope id, so repeated accesses share one
            // BeneficiarySharedModel scope.
            val scope = getKoin().run {
                getScopeOrNull("TRANSFER_BENEFICIARY_COMMON_SHARED_MODEL")
                    ?: createScope(
                        "TRANSFER_BENEFICIARY_COMMON_SHARED_MODEL",
                        TypeQualifier(BeneficiarySharedModel::class)
                    )
            }
            return scope
        }

    private val createSharedModelScope: Scope
        get() {
            val scope = getKoin().run {
                // Uses the shared model's own SCOPE_ID, so this view model resolves the same
                // instance as the earlier steps. After finish closes the scope, the next access
                // creates a new one.
                getScopeOrNull(TransferBeneficiaryCreateSharedModel.SCOPE_ID)
                    ?: createScope(
                        TransferBeneficiaryCreateSharedModel.SCOPE_ID,
                        TypeQualifier(TransferBeneficiaryCreateSharedModel::class)
                    )
            }
            return scope
        }

    /*SHAREDMODEL*/
    val beneficiarySharedModel: BeneficiarySharedModel
        get() {
            // Resolved through the scope getter on each access, so it always matches whichever
            // scope is currently open.
            return beneficiarySharedModelScope.get()
        }

    val createSharedModel: TransferBeneficiaryCreateSharedModel
        get() {
            // Resolved again on each access. After finish has closed the scope, this returns a new
            // instance rather than the completed one.
            return createSharedModelScope.get()
        }
}
