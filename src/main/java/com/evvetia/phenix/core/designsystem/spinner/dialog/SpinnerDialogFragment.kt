/*
 * Shows a list picker dialog driven by a SpinnerDialogFragmentViewData. Assigning viewData rewires
 * its item and cancel-button handlers so each passes the result to onClickItem (the item, or null)
 * and then dismisses. bindViewModels copies viewData into the binding, so assign it first.
 */
package com.evvetia.phenix.core.designsystem.spinner.dialog

import android.content.DialogInterface
import com.evvetia.axolotl.android.ui_common.BindingDialog
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsSpinnerDialogBinding

/**
 * A generic spinner dialog Fragment
 *
 */
class SpinnerDialogFragment :
    BindingDialog<DsSpinnerDialogBinding>() {
    var viewData: SpinnerDialogFragmentViewData? = null
        set(value) {
            field = value
            value?.initCallback()
        }

    override val layoutId: Int
        get() = R.layout.ds_spinner_dialog

    override fun bindViewModels(binding: DsSpinnerDialogBinding) {
        binding.viewData = viewData
    }

    private fun SpinnerDialogFragmentViewData.initCallback() {
        spinnerViewData.onClickItem = {
            this.onClickItem(it)
            dismiss()
        }
        cancelButtonViewData.onClick = {
            this.onClickItem(null)
            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or outside touch also reports null, the same as the cancel button.
        viewData?.onClickItem?.invoke(null)
    }
}
