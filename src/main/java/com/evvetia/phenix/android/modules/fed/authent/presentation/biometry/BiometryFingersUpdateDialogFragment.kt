/*
 * Shows a dialog over a transparent window, with its layout bound to a view model taken from a
 * named Koin scope that is created on first use. The view model is looked up twice from that same
 * scope. The first lookup happens when the layout is bound. The second happens after the view
 * exists, and gives it a callback that dismisses this dialog.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.biometry

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.evvetia.axolotl.android.ui_common.BindingDialog
import com.evvetia.phenix.android.modules.fed.authent.databinding.BiometryIntroBinding
import com.axabanque.fr.R
import org.koin.java.KoinJavaComponent

class BiometryFingersUpdateDialogFragment : BindingDialog<ViewDataBinding>() {

    // The view model lives in a named Koin scope, created on first use
    private fun resolveViewModel(): BiometryFingersUpdateViewModel {
        return KoinJavaComponent.getKoin()
            .getOrCreateScope<BiometryFingersUpdateViewModel>("BiometryFingersUpdateDialogFragment")
            .get()
    }

    override val layoutId: Int = R.layout.biometry_fingers_update_dialog

    override fun bindViewModels(binding: ViewDataBinding) {
        (binding as BiometryIntroBinding).model = resolveViewModel()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window is null-checked, so a dialog without a window keeps its default background.
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = resolveViewModel()
        viewModel.dismissCallback = { dismiss() }
    }
}
