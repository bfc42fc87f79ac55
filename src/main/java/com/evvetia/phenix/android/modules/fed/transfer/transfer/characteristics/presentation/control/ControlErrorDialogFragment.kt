/*
 * Shows a non-cancelable alert whose buttons and body depend on the ControlErrorCode stored in the
 * fragment arguments. The Koin view model owns an AlertDialogCustomViewData that bindViewModels
 * hands to the layout binding. onViewCreated then fills that same view data with texts, click
 * listeners and visibility for the error type. Every listener gets one lambda that calls
 * dismiss(); the go-to listeners also navigate through the view model's coordinator. The arguments
 * must hold the code under CONTROL_ERROR_CODE_ARG, or the first read of controlErrorCode throws.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.control

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.evvetia.axolotl.android.ui_common.BindingDialog
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.core.designsystem.databinding.DsAlertDialogCustomBinding
import com.axabanque.fr.R
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.security.InvalidParameterException

/**
 * Implements a [BindingDialog] fragment for alerting to the user when
 * the wanted transfer is not allowed
 */
internal class ControlErrorDialogFragment : BindingDialog<androidx.databinding.ViewDataBinding>() {

    /**
     * Read on first access; a missing or null entry throws InvalidParameterException instead of
     * leaving the property null.
     */
    private val controlErrorCode: ControlErrorCode by lazy {
        arguments?.getParcelable(CONTROL_ERROR_CODE_ARG)
            ?: throw InvalidParameterException("Fragment should have $CONTROL_ERROR_CODE_ARG")
    }
    /**
     * Unsynchronized lazy, so first accesses must not race across threads; the Koin lookup is
     * deferred until first use.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ControlErrorViewModel>()
    }

    override val layoutId: Int = R.layout.ds_alert_dialog_custom

    /**
     * The cast assumes layoutId inflates ds_alert_dialog_custom; another layout would throw
     * ClassCastException here.
     */
    override fun bindViewModels(binding: ViewDataBinding) {
        (binding as DsAlertDialogCustomBinding).apply {
            // The label pins the fragment's view model inside the binding receiver; the same
            // viewData object is then mutated in onViewCreated.
            viewData = this@ControlErrorDialogFragment.viewModel.viewData
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back presses and outside touches no longer close the dialog, so only the button
        // listeners below can dismiss it.
        isCancelable = false
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One lambda shared by every listener; each listener runs it before any navigation.
        val dismissAction: () -> Unit = {
            dismiss()
        }
        // Binding to a local val lets the GenericError branch smart-cast and read message, which a
        // delegated property cannot do.
        when (val controlErrorCode = controlErrorCode) {
            ControlErrorCode.CeilingLimitError -> {
                viewModel.viewData.apply {
                    val secondary = secondaryButton
                    val primary = primaryButton
                    val body = body
                    secondary.text.value =
                        viewModel.resourcesRepository.fetchString(
                            R.string.transfer_characteristics_alert_control_action_go_to_Ceiling
                        )
                    secondary.onClick = GoToCeilingClickListener(
                        dismissAction = dismissAction,
                        viewModel = viewModel
                    )
                    // The go-to-ceiling button appears only when CEILING_ENABLED is on; postValue
                    // applies later, whereas the texts use an immediate value assignment.
                    secondary.isVisible.postValue(
                        viewModel.configuration.isFeatureEnabled(
                            TransferModule.TransferFeature.CEILING_ENABLED
                        )
                    )
                    // Leaving only closes the dialog, without navigation.
                    primary.onClick = CeilingLeaveClickListener(
                        dismissAction = dismissAction
                    )
                    primary.text.value =
                        viewModel.resourcesRepository.fetchString(R.string.transfer_characteristics_alert_control_action_leave)
                    // String.uppercase() is locale-invariant, so the body casing does not depend
                    // on the device language.
                    body.text.value =
                        viewModel.resourcesRepository.fetchString(R.string.transfer_characteristics_alert_control_error_code_reached_Limit)
                            .uppercase()
                }
            }
            ControlErrorCode.DuplicatedError -> {
                viewModel.viewData.apply {
                    val secondary = secondaryButton
                    val primary = primaryButton
                    val body = body
                    secondary.text.value =
                        viewModel.resourcesRepository.fetchString(R.string.transfer_characteristics_alert_control_action_cancel)
                    // Cancel just dismisses; the primary button carries the navigation to the
                    // summary step.
                    secondary.onClick = CancelClickListener(
                        dismissAction = dismissAction
                    )
                    primary.text.value =
                        viewModel.resourcesRepository.fetchString(R.string.transfer_characteristics_alert_control_action_go_to_Summary)
                    primary.onClick = GoToSummaryClickListener(
                        dismissAction = dismissAction,
                        viewModel = viewModel
                    )
                    body.text.value =
                        viewModel.resourcesRepository.fetchString(R.string.transfer_characteristics_alert_control_error_code_duplicated)
                            .uppercase()
                }
            }
            is ControlErrorCode.GenericError -> {
                viewModel.viewData.apply {
                    val primary = primaryButton
                    val body = body
                    primary.text.value =
                        viewModel.resourcesRepository.fetchString(R.string.transfer_characteristics_alert_control_action_close)
                    primary.onClick = DismissClickListener(dismissAction = dismissAction)
                    // A generic error offers a single Close action, so the secondary button is
                    // hidden explicitly.
                    secondaryButton.isVisible.value = false
                    // The body shows the server-provided message itself rather than a string
                    // resource.
                    body.text.value = controlErrorCode.message.uppercase()
                }
            }
        }
    }

    companion object {
        /**
         * Arguments key for the parcelled ControlErrorCode.
         */
        @JvmStatic
        private val CONTROL_ERROR_CODE_ARG = "CONTROL_ERROR_CODE"
    }
}
