/*
 * Inflates the dialog body into the given layout and binds it to the view lifecycle, the parent
 * fragment manager and a shared model. The model is resolved from a Koin scope under a fixed id.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.xcanalmcode

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evvetia.phenix.android.modules.fed.authent.databinding.MCodeDialogBinding
import com.evvetia.phenix.core.framework.dialog.FullScreenDialogFragment
import org.koin.core.qualifier.TypeQualifier
import org.koin.java.KoinJavaComponent

class MCodeDialogFragment : FullScreenDialogFragment() {

    override fun bindBody(layout: FrameLayout) {
        MCodeDialogBinding.inflate(LayoutInflater.from(layout.context), layout, true).apply {
            setLifecycle(this@MCodeDialogFragment.viewLifecycleOwner)
            lifecycleOwner = this@MCodeDialogFragment.viewLifecycleOwner
            val koin = KoinJavaComponent.getKoin()
            // Looking the scope up before creating it means every inflation gets the same model
            // instance while that scope lives.
            val sharedModelScope = koin.getScopeOrNull("MCODE_SHARED_MODEL") ?: koin.createScope(
                "MCODE_SHARED_MODEL",
                TypeQualifier(MCodeDialogSharedModel::class)
            )
            setSharedModel(sharedModelScope.get<MCodeDialogSharedModel>())
            setFragmentManager(parentFragmentManager)
        }
    }
}
