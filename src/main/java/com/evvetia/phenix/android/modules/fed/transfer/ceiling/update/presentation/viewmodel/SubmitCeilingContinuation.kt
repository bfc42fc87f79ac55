/*
 * Sends the requested ceiling change through the summary view model's repository. Unless the
 * result is null or cancelled, it moves to the validate step with a success flag.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel

import com.evvetia.axolotl.android.common.utils.PairUtils
import com.evvetia.phenix.android.modules.fed.transfer.common.domain.TransferResult
import kotlinx.coroutines.flow.firstOrNull

internal class SubmitCeilingContinuation(
    private val stepSummaryViewModel: StepSummaryViewModel
) {
    suspend fun submit() {
        // Returns without submitting when the loaded ceilings and the input can't be paired.
        val (ceilings, new) = PairUtils.toPair(
            stepSummaryViewModel.sharedModel.loadedCeilings.value,
            stepSummaryViewModel.sharedModel.ceilingInput
        ) ?: return
        val result = stepSummaryViewModel.repository.updateCeiling(
            ceilings,
            new,
            stepSummaryViewModel.sharedModel.isReadyToSubmit(),
        ).firstOrNull()
        // SUCCESS gives isApiSuccess true; any other non-null, non-cancelled result gives false,
        // which shows the retry screen.
        if (result != TransferResult.CANCELLED && result != null) {
            stepSummaryViewModel.coordinator.gotoTransferCeilingUpdateStepValidate(
                isApiSuccess = (result == TransferResult.SUCCESS)
            )
        }
    }
}
