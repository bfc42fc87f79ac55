/*
 * Supplies the menu cell layout to BaseBindingView and exposes the binding's view data as a
 * property of the view.
 */
package com.evvetia.phenix.core.designsystem.menu

import android.content.Context
import android.util.AttributeSet
import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsMenuCellItemBinding

class MenuCellItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : BaseBindingView<DsMenuCellItemBinding>(context, attrs, defStyleAttr, defStyleRes) {

    override fun getLayoutId(): Int = R.layout.ds_menu_cell_item

    /**
     * Has no backing field: reads and writes go straight to the binding, so the value always
     * matches what the binding holds.
     */
    var viewData: MenuCellItemViewData?
        get() = binding.viewData
        set(value) {
            binding.viewData = value
        }

}
