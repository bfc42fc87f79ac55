/*
 * Shows a design-system custom alert dialog that the user cannot cancel, with content taken from
 * CeilingCardUpdateDialogViewModel. The view model is resolved lazily through Koin. bindViewModels
 * hands its view data to the binding. onViewCreated then gives the view model a callback that
 * closes this dialog, and the view model's button handlers call it.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.evvetia.axolotl.android.ui_common.BindingDialog
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels.CeilingCardUpdateDialogViewModel
import com.evvetia.phenix.core.designsystem.databinding.DsAlertDialogCustomBinding
import com.axabanque.fr.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class CeilingCardUpdateDialogFragment : BindingDialog<ViewDataBinding>() {

    private val viewModelLazy: Lazy<CeilingCardUpdateDialogViewModel> = viewModel()

    override val layoutId: Int get() {
        return R.layout.ds_alert_dialog_custom
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With cancelling off, back presses and outside touches leave the dialog open, so only the
        // button handlers that call the dismiss callback close it.
        isCancelable = false
        return dialog
    }

    override fun bindViewModels(binding: ViewDataBinding) {
        (binding as DsAlertDialogCustomBinding)
                .setViewData(viewModelLazy.value.alertDialogViewData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing the dismiss callback must happen before any button click, because the view model
        // keeps it in a lateinit field that its handlers invoke.
        viewModelLazy.value.load {
            dismiss()
        }
    }
}
