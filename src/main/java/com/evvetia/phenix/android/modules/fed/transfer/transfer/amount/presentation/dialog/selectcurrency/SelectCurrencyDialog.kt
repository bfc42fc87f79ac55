/*
 * Inflates the currency-selection body into the full-screen dialog's frame and binds it to the
 * view lifecycle, a shared model fetched from the Koin scope named by scopeId, and the parent
 * fragment manager used for dialogs it opens.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.dialog.selectcurrency

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evvetia.phenix.android.modules.fed.transfer.databinding.SelectCurrencyDialogBinding
import com.evvetia.phenix.core.framework.dialog.FullScreenDialogFragment
import org.koin.java.KoinJavaComponent

class SelectCurrencyDialog : FullScreenDialogFragment() {

    override fun bindBody(layout: FrameLayout) {
        SelectCurrencyDialogBinding.inflate(LayoutInflater.from(layout.context), layout, true).apply {
            setLifecycleOwner(viewLifecycleOwner)
            setLifecycle(viewLifecycleOwner)

            // Resolving by scopeId gives the binding whatever model is registered in that named
            // scope, creating the scope if it does not yet exist.
            setSharedModel(
                KoinJavaComponent.getKoin().getOrCreateScope<SelectCurrencyDialogSharedModel>(scopeId)
                    .get<SelectCurrencyDialogSharedModel>()
            )

            setFragmentManager(parentFragmentManager)
        }
    }
}
