/*
 * Drives the final validation step of the ceiling update flow. It reaches the shared model through
 * a Koin scope looked up by a fixed ID, so this step and the earlier ones that use that ID see the
 * same instance. load records whether the API call succeeded. If ceilings or input are missing it
 * sends the user back to the overview; otherwise it marks step three and fills the info box and
 * buttons for success or failure. The next button then either closes the scope and opens the
 * overview, or returns to the summary to retry.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.PairUtils
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.infobox.InfoBoxViewData
import com.axabanque.fr.R
import org.koin.core.component.KoinComponent

internal class StepValidateViewModel(
    private val coordinator: TransferCoordinator,
    private val resourceRepository: ResourceProvider
) : ViewModel(), KoinComponent {

    /**
     * The getter runs on every access and reuses the open scope under this ID or creates one, so
     * after close a later access yields a fresh scope and shared model.
     */
    private val scope get() = getKoin().getScopeOrNull("TransferCeilingUpdateSharedModel.SCOPE_ID")
        ?: getKoin().createScope<TransferCeilingUpdateSharedModel>("TransferCeilingUpdateSharedModel.SCOPE_ID")

    val sharedModel
        get() = scope.get<TransferCeilingUpdateSharedModel>()

    private var isApiSuccess = false

    var backOverview = ButtonViewData.Basic().apply { isVisible.value = false }
    val next = ButtonViewData.Basic().apply {
        text.value = resourceRepository.fetchString(R.string.transfer_ceiling_update_finish)
        onClick = {
            if (isApiSuccess) {
                scope.close() // Closing the scope releases the shared model
                coordinator.startTransferCeilingOverview()
            } else {
                coordinator.returnToTransferCeilingUpdateStepSummary()
            }
        }
    }

    val updateState = InfoBoxViewData()

    private fun initUIComponent(isSuccess: Boolean) {
        // For example, isSuccess false picks the error description, the retry label and the retry
        // accessibility text.
        val (descriptionId, buttonTextId, buttonAccessibilityId) =
            if (isSuccess) {
                Triple(
                    R.string.transfer_ceiling_update_step_validate_confirmation_info,
                    R.string.transfer_ceiling_update_step_button_validate,
                    R.string.transfer_ceiling_update_step_validate_button_terminate_accessibility
                )
            } else {
                Triple(
                    R.string.transfer_ceiling_update_step_validate_confirmation_info_error,
                    R.string.transfer_ceiling_update_step_button_retry,
                    R.string.transfer_ceiling_update_step_validate_button_retry_accessibility
                )
            }
    
        updateState.progressInfoViewData.progress.value = isSuccess
        updateState.description.text.value = resourceRepository.fetchString(descriptionId)
        next.text.value = resourceRepository.fetchString(buttonTextId)
        next.textAccessibility.value = resourceRepository.fetchString(buttonAccessibilityId)

        if (!isSuccess) {
            // A new button replaces the hidden default only on failure, giving a way back to the
            // overview besides retrying.
            backOverview = ButtonViewData.Basic().apply {
                text.value = resourceRepository.fetchString(R.string.transfer_ceiling_update_step_validate_back_overview)
                onClick = {
                    coordinator.startTransferCeilingOverview()
                }
            }
        }
        sharedModel.isLoading.postValue(false)
    }
    fun load(isApiSuccess: Boolean) {
        this.isApiSuccess = isApiSuccess

        if (
            PairUtils.toPair(
                sharedModel.loadedCeilings.value,
                sharedModel.ceilingInput
            ) == null
        ) {
            coordinator.startTransferCeilingOverview()
            return
        }

        sharedModel.isLoading.postValue(true)
        // Index 2 is the validate item, the third entry in the stepper list.
        sharedModel.stepper.selected.postValue(2)
        initUIComponent(isApiSuccess)
    }
}
