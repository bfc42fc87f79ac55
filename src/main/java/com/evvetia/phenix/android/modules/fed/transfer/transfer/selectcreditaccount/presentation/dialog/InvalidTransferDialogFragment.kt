/*
 * Fills a full-screen dialog's body by inflating the invalid-transfer layout directly into the
 * parent frame. It binds a view model taken from the Koin scope named by scopeId.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.dialog

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evvetia.phenix.android.modules.fed.transfer.databinding.InvalidTransferDialogBinding
import com.evvetia.phenix.core.framework.dialog.FullScreenDialogFragment
import org.koin.android.ext.android.getKoin

class InvalidTransferDialogFragment : FullScreenDialogFragment() {

    override fun bindBody(parent: FrameLayout) {
        InvalidTransferDialogBinding.inflate(
            LayoutInflater.from(parent.context), parent, true
        ).also {
            // Reusing the outer binding's lifecycle owner lets LiveData-bound views in this layout
            // update.
            it.setLifecycleOwner(binding.lifecycleOwner)
            it.setViewModel(getKoin().getOrCreateScope<InvalidTransferDialogModel>(scopeId).get())
        }
    }
}
