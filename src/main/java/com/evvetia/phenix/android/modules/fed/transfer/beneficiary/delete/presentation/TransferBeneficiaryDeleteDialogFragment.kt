/*
 * Shows a non-cancelable confirmation dialog for deleting one beneficiary, whose id is read from
 * the arguments built by bundle. The secondary button just dismisses it. The primary button shows
 * a progress dialog and collects the repository's deletion flow on the IO dispatcher. Then, on the
 * main dispatcher, it hides the progress, dismisses, shows a success or failure toast, marks the
 * shared beneficiary model for reload and navigates to the beneficiary overview.
 */
package com.evvetia.phenix.android.modules.fed.transfer.beneficiary.delete.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.ui_common.BindingDialog
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogViewModel
import com.evvetia.phenix.android.core.functionalcatalog.modules.TransferModule
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiarySharedModel
import com.evvetia.phenix.core.designsystem.databinding.DsAlertDialogCustomBinding
import com.axabanque.fr.R
import java.security.InvalidParameterException
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent

/**
 * TransferBeneficiaryDeleteDialogFragment
 *
 * Dialogue de confirmation de la suppression d'un bénéficiaire.
 */
class TransferBeneficiaryDeleteDialogFragment :
    BindingDialog<DsAlertDialogCustomBinding>(),
    KoinComponent {

    companion object {
        @JvmStatic
        fun bundle(beneficiaryId: String): Bundle {
            return bundleOf(TransferModule.BeneficiaryIdKey.beneficiaryId to beneficiaryId)
        }
    }

    /** ViewModel de l'écran */
    private val viewModel: BeneficiaryDeleteViewModel by viewModel()

    override val layoutId = R.layout.ds_alert_dialog_custom

    /**
     * Resolved on first access; it throws InvalidParameterException when the arguments are absent
     * or lack the id.
     */
    private val beneficiaryId by lazy {
        arguments?.getString(TransferModule.BeneficiaryIdKey.beneficiaryId)
            ?: throw InvalidParameterException(
                "Fragment should have TransferModule.Params.BENEFICIARY_ID"
            )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // With cancel disabled, back press and outside touches do not close the dialog, so
            // only the button handlers dismiss it.
            setCancelable(false)
        }
    }

    fun showToast(@StringRes msgId: Int): Toast? {
        // Returns null and shows nothing when the fragment has no context, for example once
        // detached.
        return context?.let { Toast.makeText(it, msgId, Toast.LENGTH_SHORT).also { toast -> toast.show() } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reading the id here makes a missing argument fail when the view is created rather than
        // later inside the click handler.
        val beneficiaryId = beneficiaryId

        viewModel.run {
            alertDialogData.run {
                secondaryButton.onClick = {
                    dismiss()
                }

                primaryButton.onClick = {
                    coordinator.showProgressDialogFragment("TRANSFER_BENEFICIARY_DELETE_PROGRESS_SCOPE")
                    viewModelScope.launch(dispatcherService.getIoDispatcher()) {
                        deleteRepository.deleteBeneficiary(beneficiaryId).collect { deleted ->
                            launch(dispatcherService.getMainDispatcher()) {
                                progressSharedModelScope.get<ProgressDialogViewModel>()
                                    .hide()

                                dismiss()

                                showToast(
                                    if (deleted) R.string.transfer_beneficiary_delete_result_ok
                                    else R.string.transfer_beneficiary_delete_result_ko
                                )

                                // Gets or creates the named Koin scope and sets needToReload on
                                // its BeneficiarySharedModel, so code reading that flag from the
                                // same scope sees the deletion.
                                KoinJavaComponent.getKoin()
                                    .getOrCreateScope<BeneficiarySharedModel>("TRANSFER_BENEFICIARY_COMMON_SHARED_MODEL")
                                    .get<BeneficiarySharedModel>()
                                    .needToReload
                                    .value = true

                                coordinator.startTransferBeneficiaryOverview()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun bindViewModels(binding: DsAlertDialogCustomBinding) {
        // Binds the same alertDialogData object whose button handlers onViewCreated assigns.
        val alertData = viewModel.alertDialogData
        binding.viewData = alertData
    }
}
