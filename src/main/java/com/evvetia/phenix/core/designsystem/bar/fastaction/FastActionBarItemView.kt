/*
 * Custom view for one fast action bar item, giving BaseBindingView the
 * ds_fast_action_bar_item_view layout id.
 */
package com.evvetia.phenix.core.designsystem.bar.fastaction

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.LayoutRes
import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsFastActionBarItemViewBinding

class FastActionBarItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes : Int = 0
) : BaseBindingView<DsFastActionBarItemViewBinding>(context, attrs, defStyleAttr, defStyleRes) {

    @LayoutRes
    override fun getLayoutId() = R.layout.ds_fast_action_bar_item_view

    /**
     * Reads and writes straight through to the binding, so assigning it rebinds the layout;
     * FastActionBarLayout sets it for each item.
     */
    var viewData: FastActionBarItemViewData?
        get() { return binding.viewData }
        set(value) { binding.viewData = value }
}
