package com.evvetia.axolotl.android.ui_common.component.progress.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import com.evvetia.axolotl.android.ui_common.component.dialog.ShareDialog
import com.evvetia.axolotl.android.ui_common.databinding.ProgressDialogBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.TypeQualifier

/**
 * A dialog fragment that is displaying a loading progress;
 * when cancelable, clicking the progress view dismisses it
 */
open class ProgressDialogFragment :
    ShareDialog<ViewDataBinding>() {

    override val layoutId: Int
        get() = R.layout.progress_dialog

    override fun getViewModel(): ProgressDialogViewModel = resolveViewModel()

    /**
     * Gets the view model from the Koin scope whose id is given in the arguments,
     * creating the scope if it does not exist yet
     */
    fun resolveViewModel(): ProgressDialogViewModel {
        val koin = getKoin()
        // The key must match the one written by ProgressDialogArgs.createArguments. Without it, a
        // MissingScopeIdException is thrown.
        val scopeId = arguments?.getString("ShareDialog.Scope.ID")
            ?: throw ShareDialog.MissingScopeIdException()
        val qualifier = TypeQualifier(ProgressDialogViewModel::class)
        // An existing scope is reused. A new one is created only when no scope with this id is
        // registered, so later calls resolve from the same scope.
        val scope = koin.getScopeOrNull(scopeId)
            ?: koin.createScope(scopeId, qualifier)
        return scope.get(ProgressDialogViewModel::class, null, null)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The window background is made transparent so only the progress layout is visible.
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.window?.apply {
                // transparent window background
                setBackgroundDrawableResource(R.color.transparent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a cancelable dialog gets the click listener. Otherwise, tapping the progress view
        // does nothing.
        if (isCancelable) {
            (binding as ProgressDialogBinding).progressView.setOnClickListener(
                ProgressDialogClickListener(this)
            )
        }
    }

    override fun bindViewModels(binding: ViewDataBinding) {
        val progressDialogBinding = binding as ProgressDialogBinding

        progressDialogBinding.setViewData(resolveViewModel())
    }

    override fun dismiss() {
        // The view model is resolved after the dialog is dismissed, so the arguments holding the
        // scope id must still be set.
        super.dismiss()
        resolveViewModel().monitor.logD("onProgressDialogDismissed")
    }

    /**
     * Create the object containing the required arguments for this component
     */
    object ProgressDialogArgs {
        @JvmStatic
        fun createArguments(
            scopeId: String
        ): Bundle {
            // These keys match those read by resolveViewModel. The dialog is non-cancelable by
            // default.
            return bundleOf(
                "ShareDialog.Scope.ID" to scopeId,
                "ShareDialog.Cancelable" to false
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
