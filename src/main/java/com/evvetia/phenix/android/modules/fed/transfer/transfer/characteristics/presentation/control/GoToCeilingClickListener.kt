package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.control

import android.view.View

/**
 * Click listener to dismiss the [ControlErrorDialogFragment] and then
 * go to transfer ceiling
 */
internal class GoToCeilingClickListener(
    private val dismissAction: () -> Unit,
    private val viewModel: ControlErrorViewModel
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Dismisses first, then asks the coordinator to open the transfer ceiling overview.
        dismissAction.invoke()
        viewModel.coordinator.startTransferCeilingOverview()
    }
}
