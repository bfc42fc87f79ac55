/*
 * A custom view for one tab's content that inflates the tab item layout. Its viewData property
 * reads from and writes to the binding, so the item data reaches the layout.
 */
package com.evvetia.phenix.core.designsystem.tabpagerview

import android.content.Context
import android.util.AttributeSet
import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsTabPagerItemViewBinding

class TabPagerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseBindingView<DsTabPagerItemViewBinding>(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
) {

    override fun getLayoutId(): Int = R.layout.ds_tab_pager_item_view

    var viewData: TabPagerItemViewData?
        get() = binding.viewData
        set(value) {
            // Assigning a value hands it to the binding, and reading returns whatever the binding
            // holds.
            binding.viewData = value
        }
}
