/*
 * Shows the password dialog and binds it to the PasswordDialogViewModel from getViewModel. Each
 * time the view is created, the shared view data is reset and given this instance's dismiss.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.passsworddialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.evvetia.axolotl.android.ui_common.BindingDialog
import com.evvetia.phenix.android.modules.fed.authent.databinding.PasswordDialogBaseBinding
import com.axabanque.fr.R
import org.koin.java.KoinJavaComponent

public class PasswordDialogFragment : BindingDialog<ViewDataBinding>() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background means only the layout's own drawing shows around the
        // content.
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getViewModel().apply {
            // Clearing both flags makes the empty-field rules answer null again, so errors from an
            // earlier showing are not re-raised.
            loginUnfocused = false
            passwordUnfocused = false
            passwordField.text = null
            if (isPrefilled) {
                // This keeps the prefilled login and revalidates it with the flags just cleared,
                // so both login rules answer null.
                loginField.isValid.invoke()
            } else {
                loginField.text = null
            }
        }

        getViewModel().apply {
            // Calling dismissDialog on the view data before this runs throws
            // UninitializedPropertyAccessException.
            dismissDialogFragment = { dismiss() }
        }
    }

    override fun bindViewModels(binding: ViewDataBinding) {
        // The cast assumes the layout yields a PasswordDialogBaseBinding; any other binding throws
        // ClassCastException.
        val dialog = binding as PasswordDialogBaseBinding
        dialog.viewData = getViewModel()
    }

    public companion object {
        public fun getViewModel(): PasswordDialogViewModel {

            // The view data lives in a named Koin scope, created on first access
            val dialogScopeId = "ALERT_DIALOG_CUSTOM_FRAGMENT_SCOPE"
            return KoinJavaComponent.getKoin().getOrCreateScope<PasswordDialogViewModel>(dialogScopeId)
                .get<PasswordDialogViewModel>()
        }
    }

    override val layoutId: Int = R.layout.authentication_dialog_password
}
