/*
 * Gives every RecyclerView item verticalSpacing below it and horizontalSpacing on its left and
 * right, with no top offset. The gap between two items therefore comes only from the bottom offset
 * of the upper one.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.common.presentation

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(
    private val verticalSpacing: Int,
    private val horizontalSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        outRect.apply {
            bottom = verticalSpacing
            left = horizontalSpacing
            right = horizontalSpacing
        }
    }
}
