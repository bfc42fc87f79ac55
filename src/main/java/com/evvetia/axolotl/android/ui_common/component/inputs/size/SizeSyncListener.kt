/*
 * When one view in the list reports a new size, this pushes that size to the others so the group
 * keeps one size.
 */
package com.evvetia.axolotl.android.ui_common.component.inputs.size

import android.util.TypedValue

class SizeSyncListener(val views: List<SizeAwareTextView>) :
    SizeAwareTextView.OnTextSizeChangedListener {
    override fun onTextSizeChanged(view: SizeAwareTextView, size: Float) {
        views.forEach {
            if (it != view && it.textSize != view.textSize) {
                // The size in pixels is truncated to an Int (23.7 becomes 23) and set as the only
                // auto-size preset.
                it.setAutoSizeTextTypeUniformWithPresetSizes(
                    intArrayOf(size.toInt()),
                    TypedValue.COMPLEX_UNIT_PX
                )
            }
        }
    }
}
