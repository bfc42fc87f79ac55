/*
 * Custom view that inflates the spinner item layout through a data binding base class. It exposes
 * the binding's view data as a property, so callers set and read the item's view data directly on
 * the view.
 */
package com.evvetia.phenix.core.designsystem.spinner.item

import android.content.Context
import android.util.AttributeSet

import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsSpinnerItemBinding

class SpinnerItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : BaseBindingView<DsSpinnerItemBinding>(context, attrs, defStyleAttr, defStyleRes)  {

    override fun getLayoutId() = R.layout.ds_spinner_item

    /**
     * Reads and writes go straight to the binding, with no separate copy kept in the view.
     */
    var viewData: SpinnerItemViewData?
        get() = binding.viewData
        set(value) { binding.viewData = value }
}
