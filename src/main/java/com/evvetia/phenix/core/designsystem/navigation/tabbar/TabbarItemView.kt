/*
 * Tab bar item view that inflates its layout through the base binding class and passes its view
 * data straight to the generated binding.
 */
package com.evvetia.phenix.core.designsystem.navigation.tabbar

import android.content.Context
import android.util.AttributeSet
import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsTabBarItemViewBinding

class TabbarItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseBindingView<DsTabBarItemViewBinding>(context, attrs, defStyleAttr, defStyleRes) {

    override fun getLayoutId(): Int = R.layout.ds_tab_bar_item_view

    /**
     * The view stores nothing itself: reads and writes go to the binding, so the layout's bound
     * expressions pick up each new value.
     */
    var viewData: TabbarItemViewData?
        get() = binding.viewData
        set(value) {
            binding.viewData = value
        }
}
