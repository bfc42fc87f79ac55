/*
 * Shows a dialog that cannot be cancelled, for editing the account label, backed by a
 * CustomAccountLabelSharedModel taken from a Koin scope with a fixed id. When the view is created,
 * it calls the model's load with dismiss as the callback. It then copies each observed label into
 * the dialog's text field and makes the validate button send the current text to
 * updateAccountLabel. The binding gets the same dialogViewData that these steps write into, so the
 * layout shows their changes.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.views

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.evvetia.axolotl.android.ui_common.BindingDialog
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.viewmodels.CustomAccountLabelSharedModel
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.databinding.DsDialogCustomAccountLabelBinding
import com.axabanque.fr.R
import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

class CustomAccountLabelDialogFragment :
    BindingDialog<DsDialogCustomAccountLabelBinding>(),
    KoinComponent {

    /**
     * Koin returns the scope already open under this id, or creates one, so other code that opens
     * the same id shares this scope.
     */
    private val customAccountLabelSharedModelScope: Scope =
        getKoin().getOrCreateScope<CustomAccountLabelSharedModel>("CUSTOM_ACCOUNT_LABEL_SHARED_MODEL_SCOPE")

    /**
     * Looked up in the scope on each access rather than kept in a field.
     */
    private val customAccountLabelSharedModel: CustomAccountLabelSharedModel
        get() = customAccountLabelSharedModelScope.get()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Set on the fragment so a back press or an outside touch does not close the dialog;
            // it closes through dismiss.
            this@CustomAccountLabelDialogFragment.isCancelable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customAccountLabelSharedModel.apply {
            load { dismiss() }
            // Each emitted label overwrites the text field, replacing whatever the user typed so
            // far.
            accountLabel.observe(viewLifecycleOwner) {
                this@CustomAccountLabelDialogFragment.customAccountLabelSharedModel
                    .dialogViewData.customLabelViewData.text = it
            }
            (dialogViewData.validateAction.value as ButtonViewData.Basic?)?.onClick = {
                updateAccountLabel(dialogViewData.customLabelViewData.text)
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.ds_dialog_custom_account_label

    override fun bindViewModels(binding: DsDialogCustomAccountLabelBinding) {
        binding.viewData = customAccountLabelSharedModel.dialogViewData
    }
}
