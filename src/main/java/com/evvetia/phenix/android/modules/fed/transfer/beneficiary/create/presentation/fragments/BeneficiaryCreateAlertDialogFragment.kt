/*
 * Shows a non-cancelable alert whose content and primary-button action come from an
 * ErrorDialogBuilder resolved in a Koin scope looked up by a fixed string id. The layout binding
 * receives the builder's dialogData. Once the view exists, the primary button's click is replaced
 * with one that dismisses the dialog. Together with isCancelable = false, that button is the close
 * path set up here.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.evvetia.axolotl.android.ui_common.BindingDialog
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.ActionClickListener
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.ErrorDialogBuilder
import com.evvetia.phenix.core.designsystem.databinding.DsAlertDialogCustomBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class BeneficiaryCreateAlertDialogFragment : BindingDialog<androidx.databinding.ViewDataBinding>() {

    override val layoutId = R.layout.ds_alert_dialog_custom
    override fun bindViewModels(binding: ViewDataBinding) {
        (binding as DsAlertDialogCustomBinding).run {
            viewData = scope.get<ErrorDialogBuilder>().dialogData
        }
    }

    /**
     * getOrCreateScope reuses an open scope with this id, so the dialog can read a builder that
     * another component filled in within that same scope.
     */
    private val scope = getKoin().getOrCreateScope("TRANSFER_BENEFICIARY_CREATE_ALERT_DIALOG_FRAGMENT_SCOPE", named<ErrorDialogBuilder>())

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            isCancelable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scope.get<ErrorDialogBuilder>().dialogData.run {
            primaryButton.onClick = (
                ActionClickListener {
                    dismiss()
                }
            )
        }
    }
}
