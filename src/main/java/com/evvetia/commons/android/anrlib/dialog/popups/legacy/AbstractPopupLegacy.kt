/*
 * Gives legacy popups a full-screen, title-less dialog with a transparent background, centered
 * content, and no closing by a tap outside. onCreateDialog removes the title before the dialog is
 * shown. onStart then sizes and styles the window each time the fragment starts, and subclasses
 * close it through closeDialog.
 */
package com.evvetia.commons.android.anrlib.dialog.popups.legacy

import android.app.Dialog
import android.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window

/**
 * [android.app.DialogFragment] to display a legacy Popup.
 */
abstract class AbstractPopupLegacy : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before the dialog's content is set, which is why the title is
        // removed here and not in onStart.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val d = dialog
        if (d != null) {
            // A tap outside does not close the popup, so it goes away only when code calls
            // dismiss.
            dialog.setCanceledOnTouchOutside(false)
            if (dialog.window != null) {
                dialog.window!!.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window!!.setGravity(Gravity.CENTER)
            }
        }
    }

    fun closeDialog() {
        dismiss()
    }
}
