/*
 * Shows an error dialog that cannot be cancelled. Its content and close callback come from an
 * ErrorDialogState resolved from a global Koin scope with a fixed id. On view creation the dialog
 * installs its own dismiss as the state's onDismiss and keeps that lambda. On destroy it resets
 * onDismiss to a no-op only if the lambda is still its own, so a dialog shown later keeps its
 * callback.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.common.presentation.errordialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.evvetia.axolotl.android.ui_common.BindingDialog
import com.evvetia.phenix.core.designsystem.databinding.DsAlertDialogErrorBinding
import com.axabanque.fr.R
import org.koin.core.qualifier.TypeQualifier
import org.koin.java.KoinJavaComponent

class ErrorDialogFragment : BindingDialog<DsAlertDialogErrorBinding>() {

    companion object {
        /**
         * Resolves the state from the global Koin instance on every call, so all dialogs share one
         * ErrorDialogState while that scope lives.
         */
        internal fun errorViewModel(): ErrorDialogState {
            // Reuses the existing scope or creates it on first access
            return KoinJavaComponent.getKoin()
                .getOrCreateScope(
                    "ALERT_DIALOG_ERROR_FRAGMENT_SCOPE",
                    TypeQualifier(ErrorDialogState::class)
                )
                .get()
        }
    }

    override val layoutId: Int = R.layout.ds_alert_dialog_error

    /**
     * Typed Any? because it is used only for the identity comparison in onDestroyView.
     */
    private var registeredOnDismiss: Any? = null

    override fun bindViewModels(binding: DsAlertDialogErrorBinding) {
        binding.viewData = errorViewModel().errorViewData
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
            .also { setCancelable(false) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel: ErrorDialogState = errorViewModel()
        viewModel.onDismiss = { dismiss() }
        registeredOnDismiss = viewModel.onDismiss
    }

    override fun onDestroyView() {
        val viewModel: ErrorDialogState = errorViewModel()
        // Only clears the callback if no newer dialog has replaced it.
        if (registeredOnDismiss != null && viewModel.onDismiss === registeredOnDismiss) {
            viewModel.onDismiss = {}
        }
        // Dropped so that a later view of this fragment compares only against its own new
        // registration.
        registeredOnDismiss = null
        super.onDestroyView()
    }
}
