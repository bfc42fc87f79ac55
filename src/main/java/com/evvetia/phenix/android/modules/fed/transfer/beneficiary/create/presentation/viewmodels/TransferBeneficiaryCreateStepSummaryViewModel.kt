/*
 * Drives the summary step of beneficiary creation. It reads the draft beneficiary from a shared
 * model kept in a Koin scope, and load() fills two summary cards and wires the confirm button. On
 * confirm it either validates or submits the draft. The shared model also carries the loading
 * state, the stepper position and the flags read by other steps. load() must run before confirm
 * does anything, and both edit actions route through back() to return to the input step.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.IDispatcherService
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.formatInGroupsOfFour
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.BeneficiaryCreationResult
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.CreateBeneficiaryRepository
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.CreateBeneficiaryStep
import com.evvetia.phenix.android.modules.fed.transfer.common.domain.TransferResult
import com.evvetia.phenix.core.designsystem.TextViewData
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.summaryview.SummaryViewData
import com.axabanque.fr.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

class TransferBeneficiaryCreateStepSummaryViewModel(
    private val monitor: TechnicalLogger,
    private val dispatcherService: IDispatcherService,
    private val coordinator: TransferCoordinator,
    private val resourceRepository: ResourceProvider,
    private val transferBeneficiaryCreateRepository: CreateBeneficiaryRepository,
) : ViewModel(), KoinComponent {

    /**
     * Its onClick stays unset until load() finds a beneficiary.
     */
    val confirmButtonViewData = ButtonViewData.Basic().apply {
        text.value = resourceRepository.fetchString(R.string.transfer_beneficiary_creation_summary_confirm_button)
    }

    private val editText =
        resourceRepository.fetchString(R.string.transfer_beneficiary_creation_summary_edit_button)

    private val editIcon = R.attr.uiSummaryView_actionImage_iconDefault

    val accountSummaryViewData = SummaryViewData().apply {
        icon.drawableResId.value = R.attr.uiIconTransferProfile
        title.text.value = resourceRepository.fetchString(R.string.transfer_beneficiary_creation_summary_account_title)
        actionText.text.value = editText
        actionText.textAccessibility.value =
            resourceRepository.fetchString(R.string.transfer_beneficiary_accessibility_creation_summary_edit_account)
        actionIcon.drawableResId.value = editIcon
        // Both cards call back(), so editing either section returns to the same input step.
        action.onClick = { back() }
    }

    val wordingSummaryViewData = SummaryViewData().apply {
        icon.drawableResId.value = R.attr.uiIconTransferAccountCard
        title.text.value =
            resourceRepository.fetchString(R.string.transfer_beneficiary_creation_summary_wording_title)
        actionText.text.value = editText
        actionText.textAccessibility.value =
            resourceRepository.fetchString(R.string.transfer_beneficiary_accessibility_creation_summary_edit_wording)
        actionIcon.drawableResId.value = editIcon
        action.onClick = { back() }
        showLine.value = false
    }

    /**
     * Picks the call by draft id: a null or empty id goes to validateStep, and any other id goes
     * to submitBeneficiary with that id. Only the first emission of each flow is used.
     */
    private fun createOrUpdate(draft: BeneficiaryCreationResult.SuccessResult.BeneficiaryDraft) {
        monitor.logD("createOrUpdate")
        // Loading is shown on the shared model before the request and dismissed on the main
        // dispatcher once a result arrives.
        createSharedModel.showLoading()
        // The repository call runs on the dispatcher service's default dispatcher, away from the
        // UI code that follows.
        viewModelScope.launch(dispatcherService.getDefaultDispatcher()) {
            val result: TransferResult =
                if (draft.id.isNullOrEmpty()) transferBeneficiaryCreateRepository.validateStep(
                    draft
                ).first()
                else transferBeneficiaryCreateRepository.submitBeneficiary(
                    draft.id,
                    draft
                ).first()
            // UI state and navigation are changed on the main dispatcher, in a child coroutine of
            // the same scope.
            launch(dispatcherService.getMainDispatcher()) {
                createSharedModel.dismissLoading()
                // A CANCELLED result only removes the loading indicator and leaves the user on the
                // summary.
                if (result != TransferResult.CANCELLED) {
                    // Every other result moves on to confirmation, with succeed set false for
                    // anything but SUCCESS.
                    createSharedModel.succeed = result == TransferResult.SUCCESS
                    // Stepper index 2 pairs with the confirmation step, just as index 0 pairs with
                    // the input step in back().
                    createSharedModel.roundStepperViewData.selected.value = 2
                    coordinator.startBeneficiaryCreationStep(CreateBeneficiaryStep.STEP_THREE_CONFIRMATION)
                }
            }
        }
    }

    // Reuses the shared creation scope, or creates it on first access.
    private fun getCreateSharedModelScope(): Scope = getKoin().run {
        // The type qualifier selects the scope definition declared for
        // TransferBeneficiaryCreateSharedModel, and it is used only when the scope has to be
        // created.
        val qualifier = TypeQualifier(TransferBeneficiaryCreateSharedModel::class)
        this.getScopeOrNull("TRANSFER_BENEIFICIARY_CREATION_SHAREDMODEL")
            ?: this.createScope(
                scopeId = "TRANSFER_BENEIFICIARY_CREATION_SHAREDMODEL",
                qualifier = qualifier
            )
    }

    /**
     * Resolved from the scope on every read rather than stored, so each access goes through the
     * lookup above.
     */
    val createSharedModel: TransferBeneficiaryCreateSharedModel
        get() = getCreateSharedModelScope().get<TransferBeneficiaryCreateSharedModel>()

    /**
     * If there is no beneficiary in the shared model, it logs an error and leaves the flow via
     * goToSmi instead of showing an empty summary.
     */
    fun load() {
        createSharedModel.beneficiary
            ?.let { bd ->
                confirmButtonViewData.onClick = {
                    createOrUpdate(bd)
                }

                accountSummaryViewData.subtitle.text.value = bd.name
                // Description lines in display order: country label, IBAN split into groups of
                // four, then BIC, each inserted into its string resource.
                accountSummaryViewData.description.value = listOf(
                    SummaryViewData.Description(TextViewData.Implementation().apply {
                        text.value = bd.bank.address.country.libelle
                    }),
                    SummaryViewData.Description(TextViewData.Implementation().apply {
                        text.value = resourceRepository.fetchString(
                            R.string.transfer_beneficiary_creation_summary_account_desc_iban,
                            bd.account.iban.formatInGroupsOfFour()
                        )
                    }),
                    SummaryViewData.Description(TextViewData.Implementation().apply {
                        text.value = resourceRepository.fetchString(
                            R.string.transfer_beneficiary_creation_summary_account_desc_bic,
                            bd.account.bic
                        )
                    })
                )
                wordingSummaryViewData.subtitle.text.value =
                    resourceRepository.fetchString(
                        R.string.transfer_beneficiary_creation_summary_wording_subtitle,
                        bd.accountMessage
                    )
            }
            ?: run {
                monitor.logE("Can't show summary into beneficiary creation")
                coordinator.goToSmi()
            }
    }

    /**
     * The flag and the stepper reset are written to the shared model before navigation, so the
     * input step sees them when it is shown.
     */
    fun back() {
        createSharedModel.cameFromBack = true
        createSharedModel.roundStepperViewData.selected.value = 0
        coordinator.goBackToBeneficiaryCreationStep(CreateBeneficiaryStep.STEP_ONE_INPUT)
    }
}
