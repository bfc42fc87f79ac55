/*
 * Custom view for ds_input_number that inflates that layout and passes AmountViewData to and from
 * its binding.
 */
package com.evvetia.phenix.core.designsystem.inputfields.amount

import android.content.Context
import android.util.AttributeSet
import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsInputNumberBinding

class NumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseBindingView<DsInputNumberBinding>(context, attrs, defStyleAttr, defStyleRes) {

    override fun getLayoutId(): Int = R.layout.ds_input_number

    fun getViewData(): AmountViewData? = binding.viewData

    /**
     * Whatever is passed, null included, becomes the binding's viewData.
     */
    fun setViewData(value: AmountViewData?) {
        binding.viewData = value
    }
}
