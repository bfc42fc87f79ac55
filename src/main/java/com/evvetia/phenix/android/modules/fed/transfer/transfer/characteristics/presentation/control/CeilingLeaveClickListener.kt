/*
 * Adapts a dismiss lambda into a View click handler that ignores the view; the dialog sets it on
 * the ceiling-limit primary button.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.control

import android.view.View

/**
 * Click listener to dismiss [ControlErrorDialogFragment]
 */
internal class CeilingLeaveClickListener(
    private val dismissAction: () -> Unit
) : (View) -> Unit {

    override fun invoke(view: View) {
        dismissAction.invoke()
    }
}
