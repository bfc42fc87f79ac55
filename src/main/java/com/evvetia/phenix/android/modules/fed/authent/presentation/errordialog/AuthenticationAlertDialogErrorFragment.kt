/*
 * Shows an error dialog that cannot be cancelled, with content taken from an
 * AlertDialogErrorViewModel in a named Koin scope. Binding hands the view model's current viewData
 * object to the layout. Once the view exists, the view model is given a lambda that dismisses this
 * fragment.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.errordialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.evvetia.axolotl.android.ui_common.BindingDialog
import com.evvetia.phenix.core.designsystem.databinding.DsAlertDialogErrorBinding
import com.axabanque.fr.R
import org.koin.java.KoinJavaComponent

class AuthenticationAlertDialogErrorFragment : BindingDialog<ViewDataBinding>() {

    // The view model lives in a named Koin scope, created on first use
    private fun resolveViewModel(): AlertDialogErrorViewModel {
        return KoinJavaComponent.getKoin()
            .getOrCreateScope<AlertDialogErrorViewModel>("AUTHENTICATION_ALERT_DIALOG_ERROR_FRAGMENT_SCOPE")
            .get()
    }

    override val layoutId: Int = R.layout.ds_alert_dialog_error

    override fun bindViewModels(binding: ViewDataBinding) {
        (binding as DsAlertDialogErrorBinding)
                .viewData = resolveViewModel().viewData
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside touches no longer close the dialog, so it closes only through
        // the view model's dismiss.
        this.isCancelable = false
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resolveViewModel().apply {
            // The qualified this is needed because inside apply a bare dismiss() would call the
            // view model's own dismiss, which calls this lambda again.
            dismissDialogFragment = { this@AuthenticationAlertDialogErrorFragment.dismiss() }
        }
    }
}
