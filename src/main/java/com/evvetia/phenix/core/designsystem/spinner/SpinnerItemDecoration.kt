/*
 * Draws a divider over the RecyclerView, across its padded width, under each attached child except
 * the last.
 */
package com.evvetia.phenix.core.designsystem.spinner

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class SpinnerItemDecoration(
    private val dividerDrawable: Drawable
) : RecyclerView.ItemDecoration() {
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerLeft = parent.paddingLeft
        val dividerRight = parent.width - parent.paddingRight

        // No divider is drawn below the last child
        val childCount = parent.childCount - 2
        // Example: 4 attached children give childCount 2, so i runs 0, 1, 2 and index 3 is
        // skipped; with 0 or 1 children the range is empty.
        for (i in 0..childCount) {
            parent.getChildAt(i).let { child ->
                val layoutParams = child.layoutParams as RecyclerView.LayoutParams
                // The divider starts below the child's bottom margin and is as tall as the
                // drawable.
                val dividerTop = layoutParams.bottomMargin + child.bottom
                val dividerBottom = dividerTop + dividerDrawable.intrinsicHeight

                dividerDrawable.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                dividerDrawable.draw(c)
            }
        }
    }
}
