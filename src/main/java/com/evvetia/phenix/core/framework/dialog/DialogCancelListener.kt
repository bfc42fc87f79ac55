package com.evvetia.phenix.core.framework.dialog

import android.content.DialogInterface

/**
 * Dialog Cancel Listener: calls the shared model's cancel listener, or dismisses the dialog
 * when none is set.
 */
class DialogCancelListener(
    private val fragment: FullScreenDialogFragment
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialogInterface: DialogInterface) {
        // A set listener takes over fully and must dismiss itself; the dialog is dismissed here
        // only when none is set.
        fragment.sharedModel.onCancelListener?.invoke(dialogInterface)
            ?: dialogInterface.dismiss()
    }
}
