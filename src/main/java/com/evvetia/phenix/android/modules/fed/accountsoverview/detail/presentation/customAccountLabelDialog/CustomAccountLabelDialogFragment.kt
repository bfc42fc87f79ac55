/*
 * Shows a non-cancelable dialog for editing an account's custom label. Its data comes from a
 * shared model held in a Koin scope found by a fixed id, so any code using that id gets the same
 * instance. When the view is created, the dialog wires the model's callbacks. Starting a save
 * shows a progress dialog tied to a separate progress scope, finishing hides it through that
 * scope's model, and onDismiss closes this dialog. The validate button reads the edited text,
 * fires the save-start callback and launches UpdateAccountLabelCoroutine on the default
 * dispatcher. The progress scope is closed in onDestroy.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.customAccountLabelDialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.evvetia.axolotl.android.ui_common.BindingDialog
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogFragment
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogViewModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.AccountsOverviewCoordinator
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.AccountDetailCustomLabelSharedModel as CustomAccountLabelSharedModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.UpdateAccountLabelCoroutine
import com.evvetia.phenix.core.designsystem.button.ButtonViewData
import com.evvetia.phenix.core.designsystem.databinding.DsDialogCustomAccountLabelBinding
import com.axabanque.fr.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.KoinComponent

class CustomAccountLabelDialogFragment :
    BindingDialog<DsDialogCustomAccountLabelBinding>(), KoinComponent {

    /**
     * Resolved lazily from the fragment's Koin scope the first time it is used, which is when a
     * save starts.
     */
    private val accountOverviewCoordinator: AccountsOverviewCoordinator by lazy {
        getKoinScope().get(qualifier = null, parameters = null)
    }
    /**
     * getOrCreateScope returns the existing scope for this id if one is open, so this dialog and
     * other holders of the id share one model.
     */
    private val customAccountLabelSharedModelScope = getKoin().getOrCreateScope<CustomAccountLabelSharedModel>("CustomAccountLabelSharedModel.SCOPE.ID")

    private fun getCustomAccountLabelSharedModel(): CustomAccountLabelSharedModel = customAccountLabelSharedModelScope.get()

    override val layoutId: Int = R.layout.ds_dialog_custom_account_label

    override fun bindViewModels(binding: DsDialogCustomAccountLabelBinding) {
        binding.viewData = getCustomAccountLabelSharedModel().dialogViewData
    }

    private fun getProgressSharedModel(): ProgressDialogViewModel =
        getProgressSharedModelScope().get()

    /**
     * Each call looks up or creates the scope by PROGRESS_SCOPE_ID, so showing, hiding and closing
     * all target the same scope while it is open.
     */
    private fun getProgressSharedModelScope() =
        getKoin().getOrCreateScope<ProgressDialogViewModel>(PROGRESS_SCOPE_ID)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also {
            // Back presses and outside taps cannot dismiss the dialog; it is closed through the
            // shared model's onDismiss callback.
            isCancelable = false
        }

    override fun onDestroy() {
        // Closing releases the progress model, and a later lookup with the same id creates a fresh
        // scope.
        getProgressSharedModelScope().close()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(getCustomAccountLabelSharedModel()) {
            onSaveStarted =
                {
                    // Shows the progress dialog bound to this dialog's progress scope
                    accountOverviewCoordinator.router.showDialog(
                        ProgressDialogFragment::class.java,
                        ProgressDialogFragment.ProgressDialogArgs.createArguments(PROGRESS_SCOPE_ID)
                    )
                }

            onUpdateFinished =
                {
                    getProgressSharedModel().hide()
                }

            onDismiss = { dismiss() }

            // Copies each label the shared model emits into the input field while the view
            // lifecycle is active.
            accountLabel.observe(viewLifecycleOwner) {
                getCustomAccountLabelSharedModel().dialogViewData.customLabelViewData.text = it
            }

            (dialogViewData.validateAction.value as ButtonViewData.Basic?)?.onClick = {
                val customAccountLabel = dialogViewData.customLabelViewData.text
                onSaveStarted.invoke()
                CoroutineScope(dispatcher.getDefaultDispatcher()).launch(block = UpdateAccountLabelCoroutine(customAccountLabel, this))
            }
        }
    }

    companion object {
        /**
         * Used both as the progress dialog's argument and as the scope id here, which is what
         * links the progress dialog to this fragment's hide and close calls.
         */
        private const val PROGRESS_SCOPE_ID = "PROGRESS_CUSTOM_ACCOUNT_LABEL"
    }
}
