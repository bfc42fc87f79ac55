/*
 * Click handler for the dialog's primary button. It runs the fragment's primaryAction first and
 * then dismisses the dialog.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation.alertdialogdelete

import android.view.View

internal class PrimaryClickListener(private val dialog: DeleteCardDialogFragment) :
    (View) -> Unit {
    override fun invoke(v: View) {
        dialog.primaryAction.invoke()
        dialog.dismiss()
    }
}
