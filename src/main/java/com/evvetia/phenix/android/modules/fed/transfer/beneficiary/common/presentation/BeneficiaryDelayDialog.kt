/*
 * Shows a non-cancelable alert dialog whose texts come from BeneficiaryDelayViewModel, chosen by a
 * feature key read from the fragment arguments. Binding hands the view model's view data to the
 * layout. Once the view exists, the dialog asks the view model to fill that data and to dismiss
 * the dialog on primary click.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.evvetia.axolotl.android.ui_common.BindingDialog
import com.evvetia.phenix.core.designsystem.databinding.DsAlertDialogCustomBinding
import com.axabanque.fr.R
import java.security.InvalidParameterException
import org.koin.androidx.viewmodel.ext.android.viewModel

class BeneficiaryDelayDialog : BindingDialog<androidx.databinding.ViewDataBinding>() {

    override val layoutId = R.layout.ds_alert_dialog_custom

    private val viewModel by viewModel<BeneficiaryDelayViewModel>()
    /**
     * Read lazily on first use in onViewCreated, so a missing key throws there rather than when
     * the dialog is constructed.
     */
    private val beneficiaryFeature by lazy {
        arguments?.getString("BENEFICIARY_FEATURE_KEY")
            ?: throw InvalidParameterException("Fragment should have BENEFICIARY_FEATURE_KEY")
    }

    override fun bindViewModels(binding: ViewDataBinding) {
        (binding as DsAlertDialogCustomBinding).setViewData(viewModel.viewData)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            this.isCancelable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.setupViewData(beneficiaryFeature) {
            dismiss()
        }
    }
}
