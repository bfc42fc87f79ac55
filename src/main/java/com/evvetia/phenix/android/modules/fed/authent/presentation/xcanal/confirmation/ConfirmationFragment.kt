/*
 * Inflates the confirmation layout straight into the body frame and binds it to a model taken from
 * a named Koin scope, so the view shows the state another caller put on that instance.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.confirmation

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.evvetia.phenix.android.modules.fed.authent.databinding.ConfirmationDialogBinding
import com.evvetia.phenix.core.framework.dialog.FullScreenDialogFragment
import com.axabanque.fr.R
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

/**
 * Cross-channel confirmation dialog, shown by AuthenticationCoordinator.showConfirmationDialog.
 */
class ConfirmationFragment : FullScreenDialogFragment() {

    override fun bindBody(layout: FrameLayout) {
        // With attachToRoot set to true, the inflated view is added to layout at once.
        val binder = DataBindingUtil.inflate<ConfirmationDialogBinding>(
            LayoutInflater.from(layout.context),
            R.layout.authentication_fragment_xcanal_confirmation,
            layout,
            true
        )
        // Uses the view's lifecycle, so the binding observes the model only while the view exists.
        binder.lifecycleOwner = viewLifecycleOwner

        // Same scope as AuthenticationXCanalViewModel.getConfirmationDialogSharedModel, which sets
        // the result before the dialog shows.
        val koin = KoinJavaComponent.getKoin()
        // Created here only if absent, so whichever side runs first creates the scope and the
        // other reuses it.
        val scope: Scope = koin.getScopeOrNull("CONFIRMATION_SHARED_MODEL") ?: koin.createScope(
            "CONFIRMATION_SHARED_MODEL",
            TypeQualifier(ConfirmationDialogSharedModel::class)
        )
        binder.setSharedModel(scope.get<ConfirmationDialogSharedModel>())
    }
}
