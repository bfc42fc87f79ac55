package com.evvetia.axolotl.android.ui_common.component.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.evvetia.axolotl.android.ui_common.BindingDialog

/**
 * [BindingDialog] whose dismissal goes through the view model returned by [getViewModel],
 * so that it can be dismissed from elsewhere.
 */
abstract class ShareDialog<VB : ViewDataBinding> : BindingDialog<VB>() {

    abstract fun getViewModel(): ShareDialogViewModel

    override fun dismiss() {
        super.dismiss()
        // Resetting the request and reference after dismissal keeps onResume from dismissing the
        // dialog a second time.
        getViewModel().dismissRequested.set(false)
        getViewModel().dismissReference = null
    }

    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        getViewModel().dismissRequested.set(false)
        getViewModel().dismissReference = null
    }

    final override fun onResume() {
        super.onResume()
        // A dismiss requested while the dialog was not active is applied now
        if (getViewModel().dismissRequested.get()) {
            dismiss()
        }
    }

    final override fun onStart() {
        super.onStart()
        // While started, the view model can dismiss this dialog through dismissReference. onStop
        // clears it, so a stopped dialog is never dismissed through it.
        getViewModel().dismissReference = this::dismiss
    }

    final override fun onStop() {
        super.onStop()
        getViewModel().dismissReference = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults to cancelable when there are no arguments or no "ShareDialog.Cancelable" entry.
        isCancelable = arguments?.getBoolean("ShareDialog.Cancelable", true) ?: true
    }

    class MissingScopeIdException : IllegalStateException("Fragment should contain ShareDialog.Scope.ID of type String")
}
