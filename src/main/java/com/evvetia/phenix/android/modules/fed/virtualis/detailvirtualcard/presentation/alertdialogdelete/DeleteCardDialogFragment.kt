/*
 * Shows a confirmation dialog for deleting a virtual card, which cannot be cancelled, using the
 * design-system alert layout. Its texts come from a DeleteCardSharedModel held in a named Koin
 * scope. Callers set primaryAction and secondaryAction, and each button runs its action and then
 * dismisses the dialog. onViewCreated reads sharedModel, which is only assigned in bindViewModels,
 * so it throws if binding has not happened first.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation.alertdialogdelete

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.evvetia.axolotl.android.ui_common.BindingDialog
import com.evvetia.phenix.core.designsystem.databinding.DsAlertDialogCustomBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.TypeQualifier

class DeleteCardDialogFragment : BindingDialog<ViewDataBinding>() {
    lateinit var sharedModel: DeleteCardSharedModel

    /**
     * Run by the primary (delete) button just before the dialog dismisses. The default does
     * nothing.
     */
    var primaryAction: () ->Unit = {}

    var secondaryAction: () -> Unit = {}

    override val layoutId: Int get() = R.layout.ds_alert_dialog_custom

    override fun bindViewModels(binding: ViewDataBinding) {
        // The cast fails if the layout ever produces a different binding class.
        with(binding as DsAlertDialogCustomBinding) {
            // The model lives in a named Koin scope, created on first use
            sharedModel = getKoin().getOrCreateScope("ALERT_DIALOG_DELETE_CARD_FRAGMENT_SCOPE", TypeQualifier(
                DeleteCardSharedModel::class)).get()
            viewData = sharedModel.viewData
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so only the two buttons end it.
        setCancelable(false)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(sharedModel.viewData) {
            secondaryButton.onClick = SecondaryClickListener(this@DeleteCardDialogFragment)
            primaryButton.onClick = PrimaryClickListener(this@DeleteCardDialogFragment)
        }
    }

    override fun onDestroy() {
        // The named scope is released once the dialog is gone for good, so the model does not
        // keep this fragment through its click listeners.
        if (activity?.isChangingConfigurations != true) {
            getKoin().getScopeOrNull("ALERT_DIALOG_DELETE_CARD_FRAGMENT_SCOPE")?.close()
        }
        super.onDestroy()
    }

}
