package com.evvetia.phenix.android.modules.fed.accountsoverview.reconciliation.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.evvetia.axolotl.android.ui_common.BindingDialog
import com.evvetia.phenix.core.designsystem.databinding.DsDialogCustomReconciliationBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoin

class ReconciliationDialog : BindingDialog<ViewDataBinding>() {

    // *********************************************************************************
    // Constants
    // *********************************************************************************

    companion object {
        /**
         * Position of the item the dialog shows; the shared model always reads and rewrites the
         * first entry of its list.
         */
        const val DEFAULT_INDEX = 0
    }

    // *********************************************************************************
    // Override Axolotl methods
    // *********************************************************************************

    override val layoutId: Int
        get() = R.layout.ds_dialog_custom_reconciliation

    override fun bindViewModels(binding: ViewDataBinding) {

        (binding as DsDialogCustomReconciliationBinding).apply {

            // The model comes from a named Koin scope, so every caller that uses the same scope id
            // gets the same instance while that scope is open.
            sharedModel = getKoin().getOrCreateScope<ReconciliationSharedModel>(
                "RECONCILIATION_SHARED_MODEL_SCOPE"
            ).get()

            viewData = sharedModel.viewData
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Cancelable is set on the fragment, not on the returned Dialog object.
            this@ReconciliationDialog.setCancelable(true)
        }
    }

    /**
     * Back always closes this dialog and reports true.
     */
    fun onBackPressed(): Boolean {
        dismiss()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the hooks below, so an empty list met while binding can close this dialog.
        sharedModel.onDismiss = { dismiss() }
        // The list hook and the error hook both lead to the same full rebind from the first item.
        sharedModel.items.observe(
            viewLifecycleOwner
        ) {
            sharedModel.bindReconciliationItems()
        }

        sharedModel.errorVisible.observe(viewLifecycleOwner) {
            sharedModel.bindReconciliationItems()
        }
    }

    // *********************************************************************************
    // Lifecycle, Commands and Publications
    // *********************************************************************************

    lateinit var sharedModel: ReconciliationSharedModel

}
