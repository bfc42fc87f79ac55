/*
 * Custom view that inflates the tab selector item layout through data binding and exposes the
 * binding's view data as a property. The three shorter constructors all delegate to the
 * four-argument one, passing zero for any missing style values.
 */
package com.evvetia.phenix.core.designsystem.tabselector

import android.content.Context
import android.util.AttributeSet

import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsTabSelectorItemBinding

/**
 * Tab selector item view.
 */
class TabSelectorItemView : BaseBindingView<DsTabSelectorItemBinding> {

    override fun getLayoutId(): Int = R.layout.ds_tab_selector_item

    constructor(context: Context) : this(context, null, 0, 0)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attributeSet,
        defStyleAttr,
        0
    )

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attributeSet, defStyleAttr, defStyleRes)

    /**
     * No copy is kept in the view: reads and writes go straight to the binding, so setting this
     * rebinds the layout to the given item.
     */
    var viewData: TabSelectorItemViewData?
        get() = binding.viewData
        set(value) {
            binding.viewData = value
        }
}
