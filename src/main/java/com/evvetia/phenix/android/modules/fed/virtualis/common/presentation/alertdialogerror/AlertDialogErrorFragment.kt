/*
 * Shows the error dialog from the shared design-system layout and binds it to
 * AlertDialogErrorViewModel, which it takes from a named Koin scope.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.common.presentation.alertdialogerror

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.evvetia.axolotl.android.ui_common.BindingDialog
import com.evvetia.phenix.core.designsystem.databinding.DsAlertDialogErrorBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.TypeQualifier

class AlertDialogErrorFragment : BindingDialog<ViewDataBinding>() {
    override val layoutId: Int get() {
        return R.layout.ds_alert_dialog_error
    }

    override fun bindViewModels(binding: ViewDataBinding) {
        // The base class hands over a generic binding, so the cast relies on layoutId naming
        // ds_alert_dialog_error.
        val dsBinding = (binding as DsAlertDialogErrorBinding)
        dsBinding.viewData = getDialogViewModel().viewData
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
            .also {
                // Back presses and outside taps do not dismiss the dialog, so the close button is
                // the only way out.
                setCancelable(false)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This handler is set on the same viewData that bindViewModels bound, because both calls
        // resolve the same scope.
        getDialogViewModel().viewData.button.onClick = {
            dismiss()
        }
    }

    // Reuses the dialog's Koin scope if it exists, otherwise creates it
    fun getDialogViewModel(): AlertDialogErrorViewModel {
        val koin = getKoin()
        val scopeId = "VIRTUALIS_ALERT_DIALOG_ERROR_FRAGMENT_SCOPE"
        val qualifier = TypeQualifier(AlertDialogErrorViewModel::class)
        // The fixed scope id means every call returns the instance that already exists in that
        // scope.
        val scope = koin.getScopeOrNull(scopeId) ?: koin.createScope(scopeId, qualifier)
        return scope.get()
    }
}
