/*
 * Base for the library's popups: it removes the dialog's title bar, then on each start stretches
 * the window to full screen with a transparent, centred background and stops outside touches from
 * cancelling it.
 */
package com.evvetia.commons.android.anrlib.dialog.popups

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

abstract class AbstractPopup : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature must run before the dialog receives any content, so it belongs here
        // rather than in onStart.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        with(dialog) {
            this?.setCanceledOnTouchOutside(false)
            this?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            this?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this?.window?.setGravity(Gravity.CENTER)
        }
    }

    fun closeDialog() = dismiss()
}
