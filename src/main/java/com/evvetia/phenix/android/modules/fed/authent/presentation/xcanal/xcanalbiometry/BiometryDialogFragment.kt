/*
 * Fills the full-screen dialog with the biometry layout and binds it to the shared model from the
 * "BIOMETRY_SHARED_MODEL" Koin scope. It then has that model's biometric view data show the prompt
 * with the activation message. The prompt is requested every time the body is bound, so the view
 * data should already hold its callbacks by then.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.xcanalbiometry

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evvetia.phenix.android.modules.fed.authent.databinding.BiometryButtonBaseBinding
import com.evvetia.phenix.core.framework.dialog.FullScreenDialogFragment
import com.axabanque.fr.R
import org.koin.java.KoinJavaComponent

class BiometryDialogFragment : FullScreenDialogFragment() {

    override fun bindBody(layout: FrameLayout) {
        BiometryButtonBaseBinding.inflate(LayoutInflater.from(layout.context), layout, true).apply {
            lifecycleOwner = viewLifecycleOwner
            // The scope is resolved again here and in the prompt call. Both go through
            // getOrCreateScope with the same id, so they reach one scope.
            setSharedModel(getBiometrySharedModel())
            // invoke biometric prompt
            getBiometrySharedModel().biometryViewData.showBiometricPrompt(
                R.string.authentication_xcanal_dialog_biometry_activate_biometry
            )
        }
    }

    /**
     * Opens the scope on first use and reuses it afterwards, since getOrCreateScope returns an
     * existing scope for a known id.
     */
    private fun getBiometrySharedModel(): BiometryDialogSharedModel =
        KoinJavaComponent.getKoin()
            .getOrCreateScope<BiometryDialogSharedModel>("BIOMETRY_SHARED_MODEL")
            .get()
}
