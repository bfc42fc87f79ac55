/*
 * Inflates the operation-summary layout into the full-screen dialog's body and binds it to a model
 * fetched from the Koin scope opened or reused under the fixed id
 * "OPERATION_SUMMARY_SHARED_MODEL". Other code that resolves that id reaches the same scope.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.operationsummary

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evvetia.phenix.android.modules.fed.authent.databinding.OperationSummaryDialogBinding
import com.evvetia.phenix.core.framework.dialog.FullScreenDialogFragment
import org.koin.java.KoinJavaComponent

class OperationSummaryDialog : FullScreenDialogFragment() {

    override fun bindBody(layout: FrameLayout) {
        OperationSummaryDialogBinding.inflate(LayoutInflater.from(layout.context), layout, true).apply {
            setLifecycle(viewLifecycleOwner)
            // Bindings that observe LiveData only refresh once the binding has a lifecycle owner.
            // The view lifecycle is used so updates stop when the dialog's view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setModel(KoinJavaComponent.getKoin()
                .getOrCreateScope<OperationSummaryDialogSharedModel>("OPERATION_SUMMARY_SHARED_MODEL")
                .get())
        }
    }
}
