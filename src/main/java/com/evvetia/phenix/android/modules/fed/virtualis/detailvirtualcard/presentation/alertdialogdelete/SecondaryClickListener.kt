/*
 * Click handler for the dialog's secondary button. It runs the fragment's secondaryAction first
 * and then dismisses the dialog.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation.alertdialogdelete

import android.view.View

internal class SecondaryClickListener(private val dialog: DeleteCardDialogFragment) :
    (View) -> Unit {
    override fun invoke(v: View) {
        dialog.secondaryAction.invoke()
        dialog.dismiss()
    }
}
