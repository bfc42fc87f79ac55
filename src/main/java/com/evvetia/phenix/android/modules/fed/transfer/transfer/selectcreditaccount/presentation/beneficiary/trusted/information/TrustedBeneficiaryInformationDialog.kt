/*
 * Shows the trusted-beneficiary information on the shared custom alert layout and binds it to the
 * view data held by InformationViewModel. The dialog cannot be cancelled by the user, and its
 * primary button dismisses it.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.trusted.information

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.evvetia.axolotl.android.ui_common.BindingDialog
import com.evvetia.phenix.core.designsystem.databinding.DsAlertDialogCustomBinding
import com.axabanque.fr.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TrustedBeneficiaryInformationDialog : BindingDialog<androidx.databinding.ViewDataBinding>() {

    override val layoutId: Int = R.layout.ds_alert_dialog_custom

    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) { getViewModel<InformationViewModel>() }

    override fun bindViewModels(binding: ViewDataBinding) {
        // The cast holds because layoutId inflates ds_alert_dialog_custom, whose generated binding
        // class is DsAlertDialogCustomBinding.
        val b = binding as DsAlertDialogCustomBinding
        b.viewData = viewModelLazy.value.viewData
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also {
            // Back presses and touches outside the dialog then do not close it.
            setCancelable(false)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModelLazy.value.viewData.primaryButton.onClick = {
            dismiss()
        }
    }
}
