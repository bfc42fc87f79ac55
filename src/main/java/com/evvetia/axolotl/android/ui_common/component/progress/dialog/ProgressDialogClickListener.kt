/*
 * Click listener that dismisses the progress dialog fragment it was built with, whatever view was
 * clicked.
 */
package com.evvetia.axolotl.android.ui_common.component.progress.dialog

import android.view.View

/**
 * Dismisses the progress dialog when clicked
 */
internal class ProgressDialogClickListener(
    private val target: ProgressDialogFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        target.dismiss()
    }
}
