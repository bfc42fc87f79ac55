/*
 * Holds the state that the beneficiary creation or update steps share: a section title, a
 * three-item round stepper, the beneficiary draft and an outcome flag that the confirmation step
 * reads. init chooses the title from whether an id is present and moves the stepper back to its
 * first item. Loading is shown through the coordinator using a progress scope id. Dismissal
 * resolves the ProgressDialogViewModel from the Koin scope under that same id, and onCleared
 * closes that scope.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels

import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogViewModel
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.domain.BeneficiaryCreationResult.SuccessResult.BeneficiaryDraft
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperItemViewData
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayoutViewData
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData
import com.axabanque.fr.R
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

class TransferBeneficiaryCreateSharedModel(
    private val coordinator: TransferCoordinator,
    private val resourceRepository: ResourceProvider
) : ViewModel(),
    KoinComponent {

    /*VIEWDATA*/
    val titleViewData = SectionTitleViewData().apply {
        // Only the rank is fixed here; the title text is filled in later by init, depending on
        // creation or update.
        rank.value = SectionTitleViewData.Rank.ONE
    }

    /**
     * The items are in a fixed order: index 0 is input, 1 is summary and 2 is confirmation. The
     * confirmation step's goBack relies on index 1 being the summary.
     */
    val roundStepperViewData = RoundStepperLayoutViewData(
        listOf(
            RoundStepperItemViewData().apply {
                text.text.value =
                    resourceRepository.fetchString(R.string.transfer_beneficiary_step_input_id)
                description.text.value = resourceRepository.fetchString(
                    R.string.transfer_beneficiary_step_input_text
                )
            }, RoundStepperItemViewData().apply {
                text.text.value =
                    resourceRepository.fetchString(R.string.transfer_beneficiary_step_summary_id)
                description.text.value = resourceRepository.fetchString(
                    R.string.transfer_beneficiary_step_summary_text
                )
            }, RoundStepperItemViewData().apply {
                text.text.value =
                    resourceRepository.fetchString(R.string.transfer_beneficiary_step_confirmation_id)
                description.text.value = resourceRepository.fetchString(
                    R.string.transfer_beneficiary_step_confirmation_text
                )
            }
        )
    )

    /**
     * The confirmation step reads this: a null or empty id gives the creation texts, and any other
     * id gives the update texts.
     */
    var beneficiary: BeneficiaryDraft? = null
    /**
     * The confirmation step's load reads this flag to choose between the success and error
     * layouts.
     */
    var succeed: Boolean = false
    var cameFromBack: Boolean = false

    /**
     * Resolved again on every access rather than cached, so it always comes from the current
     * progress scope.
     */
    private val progressSharedModel: ProgressDialogViewModel
        get() {
            return progressSharedModelScope.get()
        }

    /**
     * For example, init("42") selects the update title and init(null) selects the creation title.
     * Either way the stepper goes back to index 0.
     */
    fun init(id: String?) {
        titleViewData.title.text.value = resourceRepository.fetchString(
            if (id != null) R.string.transfer_beneficiary_update_title
            else R.string.transfer_beneficiary_creation_title
        )

        roundStepperViewData.selected.value = 0
    }

    override fun onCleared() {
        // Closes the progress scope before the ViewModel is torn down, so a later lookup by
        // PROGRESS_SCOPE_ID creates a new scope instead of finding this one.
        progressSharedModelScope.close()
        super.onCleared()
    }

    /*LOADING*/
    fun dismissLoading() {
        // If the scope was already closed, the getter creates a new scope, and dismiss is called
        // on that scope's instance.
        progressSharedModel.dismiss()
    }

    fun showLoading() {
        coordinator.showProgressDialogFragment(PROGRESS_SCOPE_ID)
    }

    /*SCOPE*/
    private val progressSharedModelScope: Scope
        get() {
            // Get-or-create means that every access under PROGRESS_SCOPE_ID shares one scope. The
            // TypeQualifier links a newly created scope to the ProgressDialogViewModel scope
            // definitions.
            val scope = getKoin().run {
                getScopeOrNull(PROGRESS_SCOPE_ID) ?: createScope(
                    PROGRESS_SCOPE_ID,
                    TypeQualifier(ProgressDialogViewModel::class)
                )
            }
            return scope
        }

    companion object {
        /**
         * This is public so that other view models, such as the confirmation step, can open or
         * reuse the scope that holds this shared model.
         */
        const val SCOPE_ID = "TRANSFER_BENEIFICIARY_CREATION_SHAREDMODEL"
        private const val PROGRESS_SCOPE_ID =
            "TRANSFER_BENEFICIARY_CREATION_SHAREDMODEL_PROGRESS"
    }
}
