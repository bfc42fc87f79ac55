/*
 * Shows a confirmation dialog on the design-system custom alert layout, with its body text taken
 * from the TITLE argument. The dialog data comes from a named Koin scope, so other code that opens
 * the same scope shares it. The secondary button only closes the dialog. The primary button asks
 * the transfer coordinator to open the summary step and then closes it.
 */
package com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import com.evvetia.axolotl.android.ui_common.BindingDialog
import com.evvetia.phenix.android.modules.fed.transfer.TransferCoordinator
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.CeilingInputDialogData
import com.evvetia.phenix.core.designsystem.databinding.DsAlertDialogCustomBinding
import com.axabanque.fr.R
import java.security.InvalidParameterException
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope

class TransferCeilingUpdateDialogFragment : BindingDialog<androidx.databinding.ViewDataBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // region IMPLEMENTATION

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // The dialog is made non-cancelable, so the back key and taps outside do not dismiss
            // it; only the two buttons close it.
            isCancelable = false
        }
    }

    @LayoutRes
    override val layoutId: Int = R.layout.ds_alert_dialog_custom

    // endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // sharedModel is lateinit and is set only in bindViewModels, so that method must already
        // have run here, or this read throws UninitializedPropertyAccessException.
        sharedModel.dialogData.body.text.setValue(title)
        sharedModel.dialogData.apply {
            secondaryButton.onClick = { dismiss() }
            primaryButton.onClick = {
                coordinator.goToTransferCeilingUpdateStepSummary()
                dismiss()
            }
        }
    }

    override fun bindViewModels(binding: androidx.databinding.ViewDataBinding) {
        // The cast holds only while layoutId points at the design-system custom alert layout; any
        // other layout would make it throw ClassCastException.
        val dashboardBinding = (binding as DsAlertDialogCustomBinding)
        // getOrCreateScope returns the live scope with this id if one exists, so the dialog reads
        // the same CeilingInputDialogData instance as other users of that scope.
        sharedModel = getKoin().getOrCreateScope<CeilingInputDialogData>("STEP_INPUT_ONLY_DURATION_MODIFIED_FRAGMENT_SCOPE").get()
        dashboardBinding.setViewData(sharedModel.dialogData)
    }

    // region PROPERTIES

    private lateinit var sharedModel: CeilingInputDialogData

    private val coordinator by lazy { getKoinScope().get<TransferCoordinator>() }

    private val title by lazy {
        // The lookup is lazy, so a missing TITLE argument fails only on first use in
        // onViewCreated.
        arguments?.getString("TITLE") ?: throw InvalidParameterException("Fragment should have TITLE")
    }
    // endregion
}
