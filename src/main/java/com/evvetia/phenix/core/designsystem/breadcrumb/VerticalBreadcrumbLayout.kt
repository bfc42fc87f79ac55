/*
 * Shows a vertical list of breadcrumb rows built from an observed LiveData list, and draws a line
 * linking the icons of each pair of neighbouring rows. The list is observed once both viewData and
 * lifecycle are set, whichever is set first. Replacing viewData removes the owner's observers from
 * the old list. Each emitted list rebuilds every row, and onDraw walks the children in order to
 * place the line segments.
 */
package com.evvetia.phenix.core.designsystem.breadcrumb

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.marginStart
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.evvetia.axolotl.android.common.utils.extensions.getDimensionFromAttr
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.databinding.DsVerticalBreadcrumbBinding

class VerticalBreadcrumbLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.ds_divider_vertical_breadcrumb)
        // A ViewGroup skips onDraw by default, so without this the connecting lines would never be
        // painted.
        setWillNotDraw(false)

        if (isInEditMode) {
            // To have divider on ide layout preview
            addView(DsVerticalBreadcrumbBinding.inflate(LayoutInflater.from(context)).root)
            addView(DsVerticalBreadcrumbBinding.inflate(LayoutInflater.from(context)).root)
            addView(DsVerticalBreadcrumbBinding.inflate(LayoutInflater.from(context)).root)
        }
    }

    /**
     * Lazy so the theme attribute is read only when first drawn; onDraw adds it once per row as
     * the gap between rows.
     */
    private val dividerHeight: Float by lazy {
        context.getDimensionFromAttr(attr = R.attr.uiDimen04x)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        TypedValue().run {
            // Reference resolution is on, so data holds the final colour rather than a reference
            // to it.
            context.theme.resolveAttribute(R.attr.uiVerticalBreadcrumb_line_color, this, true)
            color = this.data
        }
        strokeWidth = context.getDimensionFromAttr(attr = R.attr.uiVerticalBreadcrumb_line_strokeWidth)
        style = Paint.Style.STROKE
    }

    var viewData: VerticalBreadcrumbLayoutViewData? = null
        set(value) {
            // Setting the same instance again returns early, so no second observer is added.
            if (field == value) return
            val lifecycle = this.lifecycle
            // Observers are removed from the old list first, so an old list can no longer rebuild
            // the rows.
            if (lifecycle != null) field?.items?.removeObservers(lifecycle)
            field = value

            // Without an owner yet, observing waits until the lifecycle setter runs.
            if (lifecycle != null && value != null) {
                onLifecycleViewDataSet(lifecycle, value)
            }
        }

    var lifecycle: LifecycleOwner? = null
        set(value) {
            if (field == value) return
            field = value

            val viewData = this.viewData
            if (value != null && viewData != null) {
                onLifecycleViewDataSet(value, viewData)
            }
        }

    fun onLifecycleViewDataSet(
        lifecycle: LifecycleOwner,
        viewData: VerticalBreadcrumbLayoutViewData
    ) {
        // Each emission replaces all rows; for example, a list of 3 items gives 3 children and 2
        // middle dividers.
        viewData.items.observe(lifecycle) { items ->
            removeAllViews()
            items.forEach { breadcrumbData ->
                val view = DsVerticalBreadcrumbBinding.inflate(
                    LayoutInflater.from(context)
                ).apply {
                    this.viewData = breadcrumbData
                }
                addView(view.root)
            }
        }
    }

    private fun Number.half() = toFloat() / 2

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas == null) return
        var previousChileBottom = 0f
        // Stops one short of the last child because each segment joins a row to the next; it ends
        // at the first child without a breadcrumb binding.
        for (index in 0 until childCount - 1) {
            val currentView = getChildAt(index)
            val binding = DataBindingUtil.getBinding<DsVerticalBreadcrumbBinding>(currentView) ?: break
            // Running bottom offset: each row adds its root height plus one divider gap, so rows
            // 40 high with an 8 gap give 48, then 96.
            val currentChileBottom = previousChileBottom + binding.uiVerticalBreadcrumbViewRoot.height + dividerHeight

            val nextView = getChildAt(index + 1)
            val nextBinding = DataBindingUtil.getBinding<DsVerticalBreadcrumbBinding>(nextView) ?: break

            // Horizontal centre of the current icon, including its start margin; the same x is
            // used for the whole vertical segment.
            val startXCoordinate = binding.uiVerticalBreadcrumbViewIcon.width.half() +
                binding.uiVerticalBreadcrumbViewIcon.marginStart

            val startYCoordinate = previousChileBottom +
                binding.uiVerticalBreadcrumbViewRoot.height.half() +
                with(binding.uiVerticalBreadcrumbViewIcon.layoutParams as? ViewGroup.MarginLayoutParams) {
                    (this?.topMargin ?: 0) + (this?.bottomMargin ?: 0)
                }.half() +
                binding.uiVerticalBreadcrumbViewIcon.height.half()

            // Mirrors the start offset from the next row's centre, using the current icon's size
            // and margins. With row 40, icon 16, no margins and gap 8, start is 0+20+8=28 and end
            // is 48+20-8=60.
            val endYCoordinate = currentChileBottom +
                nextBinding.uiVerticalBreadcrumbViewRoot.height.half() -
                with(binding.uiVerticalBreadcrumbViewIcon.layoutParams as? ViewGroup.MarginLayoutParams) {
                    (this?.topMargin ?: 0) + (this?.bottomMargin ?: 0)
                }.half() -
                binding.uiVerticalBreadcrumbViewIcon.height.half()

            canvas.drawLine(startXCoordinate, startYCoordinate, startXCoordinate, endYCoordinate, paint)
            previousChileBottom = currentChileBottom
        }
    }
}
