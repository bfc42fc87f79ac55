/*
 * Shows a full-screen dialog whose body is a data-bound layout backed by a CNYCurrencyDialogModel
 * from the dialog's own Koin scope. bindBody inflates the layout into the given container, gives
 * the model a callback that closes this dialog, then binds lifecycle and model.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.dialog.cnycurrency

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evvetia.phenix.android.modules.fed.transfer.databinding.CnyCurrencyDialogBinding
import com.evvetia.phenix.core.framework.dialog.FullScreenDialogFragment
import org.koin.android.ext.android.getKoin

class CNYCurrencyDialog : FullScreenDialogFragment() {

    override fun bindBody(layout: FrameLayout) {
        CnyCurrencyDialogBinding.inflate(
            LayoutInflater.from(layout.context),
            layout,
            true
        ).apply {
            // Reassigned on each bind, so the model's dismiss always targets the dialog instance
            // now showing.
            this@CNYCurrencyDialog.getViewModel().internalDismiss = DismissCallback(this@CNYCurrencyDialog)
            setLifecycleOwner(viewLifecycleOwner)
            setLifecycle(viewLifecycleOwner)
            setViewModel(this@CNYCurrencyDialog.getViewModel())
        }
    }

    fun getViewModel(): CNYCurrencyDialogModel {
        // Reuses the dialog's Koin scope, creating it on first access
        return getKoin().getOrCreateScope<CNYCurrencyDialogModel>(scopeId).get<CNYCurrencyDialogModel>()
    }
}
