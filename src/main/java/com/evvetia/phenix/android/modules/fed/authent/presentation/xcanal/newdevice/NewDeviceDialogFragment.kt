/*
 * Shows the new-device dialog body by inflating its data-binding layout into the container that
 * FullScreenDialogFragment provides. It gets NewDeviceDialogSharedModel from a named Koin scope,
 * reusing the scope if it exists or creating it if not. It then hands that model and the parent
 * fragment manager to the binding.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.newdevice

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evvetia.phenix.android.modules.fed.authent.databinding.NewDeviceDialogBinding
import com.evvetia.phenix.core.framework.dialog.FullScreenDialogFragment
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

class NewDeviceDialogFragment : FullScreenDialogFragment() {

    override fun bindBody(layout: FrameLayout) {
        // The last argument attaches the inflated view to the given layout right away, so nothing
        // here adds it by hand.
        val binder = NewDeviceDialogBinding.inflate(
            LayoutInflater.from(layout.context),
            layout,
            true
        )

        // Both lifecycle setters use the view lifecycle rather than the fragment's, so observation
        // of the model's values stops when the view is destroyed.
        binder.setLifecycle(viewLifecycleOwner)
        binder.lifecycleOwner = viewLifecycleOwner

        // Reuse the shared model scope if it already exists, otherwise create it
        val koin = KoinJavaComponent.getKoin()
        // Any other code that looks up the same scope id reaches this same scope.
        val newScope: Scope = koin.getScopeOrNull("NEW_DEVICE_SHARED_MODEL") ?: koin.createScope(
            "NEW_DEVICE_SHARED_MODEL",
            TypeQualifier(NewDeviceDialogSharedModel::class)
        )
        val sharedModel = newScope.get<NewDeviceDialogSharedModel>()

        binder.setSharedModel(sharedModel)
        binder.setFragmentManager(parentFragmentManager)
    }
}
