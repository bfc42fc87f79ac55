/*
 * Custom view that inflates ds_input_number_decimal_signed through BaseBindingView and exposes the
 * binding's viewData variable through a getter and setter pair.
 */
package com.evvetia.phenix.core.designsystem.inputfields.amount

import android.content.Context
import android.util.AttributeSet
import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsInputNumberDecimalSignedBinding

class NumberDecimalSignedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseBindingView<DsInputNumberDecimalSignedBinding>(context, attrs, defStyleAttr, defStyleRes) {

    override fun getLayoutId(): Int = R.layout.ds_input_number_decimal_signed

    fun getViewData(): AmountViewData? = binding.viewData
    fun setViewData(value: AmountViewData?) {
        binding.viewData = value
    }
}
