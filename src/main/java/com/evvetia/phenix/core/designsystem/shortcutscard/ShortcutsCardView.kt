/*
 * Custom view that inflates the shortcuts card layout through BaseBindingView and exposes its
 * binding's view data as a property. Reading viewData returns whatever the binding currently
 * holds, and setting it hands the value straight to the binding.
 */
package com.evvetia.phenix.core.designsystem.shortcutscard

import android.content.Context
import android.util.AttributeSet

import com.evvetia.axolotl.android.ui_common.BaseBindingView
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsShortcutsCardBinding

class ShortcutsCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : BaseBindingView<DsShortcutsCardBinding>(context, attrs, defStyleAttr, defStyleRes) {

    override fun getLayoutId(): Int = R.layout.ds_shortcuts_card

    var viewData: ShortcutsCardViewData?
        set(value) {
            binding.viewData = value
        }
        get() = binding.viewData
}
