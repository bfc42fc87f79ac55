package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.control

import android.view.View
import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.TransferStep

/**
 * Click listener to dismiss the [ControlErrorDialogFragment] and then
 * go to transfer summary
 */
internal class GoToSummaryClickListener(
    private val dismissAction: () -> Unit,
    private val viewModel: ControlErrorViewModel
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Dismissal comes before navigation to STEP_FIVE_SUMMARY, so the dialog is closed by the
        // time the summary step starts.
        dismissAction.invoke()
        viewModel.coordinator.startTransferStep(
            TransferStep.STEP_FIVE_SUMMARY
        )
    }
}
