/*
 * Draws a speech bubble as the background of a FrameLayout: a rounded rectangle with a small
 * triangular arrow on its top edge. The four public properties are read from XML attributes at
 * construction, and each one rebuilds or redraws the shared bubblePath. onSizeChanged rebuilds the
 * path once the real size is known. PathDrawable fills that path as the background,
 * BubbleOutlineProvider reuses it for the outline, and setPadding pushes the content below the
 * arrow.
 */
package com.evvetia.phenix.core.designsystem.bubble

import com.airbnb.paris.utils.setPaddingTop
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.evvetia.phenix.core.designsystem.R
import kotlin.math.sqrt

class BubbleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Top padding as the caller asked for it, before the arrow allowance is added; kept so the
     * padding can be recomputed when the arrow size changes.
     */
    private var userDefinedPaddingTop = 0

    /**
     * Replaced whole by updateBubblePath rather than changed in place; read when drawing and when
     * building the outline.
     */
    private var bubblePath = Path()

    /**
     * For a non-negative box width this equals the width itself; it is the horizontal span the
     * arrow base takes out of the arrow's travel range.
     */
    private val arrowCubeDiagonal: Float
        get() = sqrt(
            bubbleLayoutArrowBoxWidth * bubbleLayoutArrowBoxWidth
        )

    /**
     * Half the arrow span, which is both the arrow height and the gap above the rounded body; for
     * example, a 32px box gives 16.
     */
    private val arrowCubeDiagonalHalf: Float
        get() = sqrt(
            bubbleLayoutArrowBoxWidth * bubbleLayoutArrowBoxWidth
        ) / 2f

    /**
     * Reads bubbleLayoutBackgroundColor at draw time, so a colour change needs only a redraw, not
     * a new path.
     */
    inner class PathDrawable : Drawable() {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        private var drawableAlpha = 255

        override fun draw(canvas: Canvas) {
            paint.color = bubbleLayoutBackgroundColor
            // Scales the colour's own alpha by the drawable alpha; for example, colour alpha 200
            // with setAlpha(128) gives 200*128/255 = 100 in integer math.
            paint.alpha = Color.alpha(bubbleLayoutBackgroundColor) * drawableAlpha / 255
            canvas.drawPath(bubblePath, paint)
        }

        override fun setAlpha(alpha: Int) {
            drawableAlpha = alpha
            invalidateSelf()
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Suppress("OVERRIDE_DEPRECATION")
        override fun getOpacity(): Int {
            // Translucent because the path leaves the corners and the strip beside the arrow
            // uncovered.
            return PixelFormat.TRANSLUCENT
        }
    }

    /**
     * The arrow head box width is the length of the side of the square that makes up the arrow head.
     */
    var bubbleLayoutArrowBoxWidth = DEFAULT_ARROW_BOX_WIDTH
        set(value) {
            field = value
            updateBubblePath()
            // Re-applies the stored top padding so the arrow allowance added in setPadding follows
            // the new width.
            setPaddingTop(userDefinedPaddingTop)
            postInvalidate()
        }

    /**
     * Radius to be applied to the rounded corners.
     */
    var bubbleLayoutCornerRadius = DEFAULT_CORNER_RADIUS
        set(value) {
            field = value
            updateBubblePath()
            postInvalidate()
        }

    /**
     * background color of the view.
     */
    var bubbleLayoutBackgroundColor = DEFAULT_BACKGROUND_COLOR
        set(value) {
            field = value
            postInvalidate()
        }

    /**
     * Arrow Position from 0.0 (totally left) to 1.0 (totally right). By default, the center is used.
     */
    var bubbleLayoutArrowPosition = DEFAULT_ARROW_POSITION
        set(value) {
            field = value
            updateBubblePath()
            postInvalidate()
        }

    init {
        outlineProvider = BubbleOutlineProvider()
        background = PathDrawable()
        setPaddingTop(paddingTop)
        val arr = context.obtainStyledAttributes(
            attrs,
            R.styleable.BubbleLayout
        )
        bubbleLayoutArrowBoxWidth = arr.getDimension(
            R.styleable.BubbleLayout_bl_arrowWidth,
            DEFAULT_ARROW_BOX_WIDTH
        )
        bubbleLayoutCornerRadius = arr.getDimension(
            R.styleable.BubbleLayout_bl_cornersRadius,
            DEFAULT_CORNER_RADIUS
        )
        bubbleLayoutBackgroundColor = arr.getColor(
            R.styleable.BubbleLayout_bl_bubbleColor,
            DEFAULT_BACKGROUND_COLOR
        )
        bubbleLayoutArrowPosition =
            arr.getFloat(
                R.styleable.BubbleLayout_bl_arrowDirection,
                DEFAULT_ARROW_POSITION
            )
        // The typed array must be recycled after the last attribute is read.
        arr.recycle()
    }

    private fun updateBubblePath() {
        val newBubblePath = Path()

        val arrowWidthHalf = arrowCubeDiagonalHalf

        // The body starts half the arrow span down, which leaves a strip on top where the arrow
        // sits.
        val rectF = RectF(
            0f,
            arrowWidthHalf,
            width.toFloat(),
            height.toFloat()
        )
        newBubblePath.addRoundRect(
            rectF,
            bubbleLayoutCornerRadius,
            bubbleLayoutCornerRadius,
            Path.Direction.CW
        )

        // The travel range is the width minus both corner radii and the arrow span, so the arrow
        // stays clear of the rounded corners; for example, width 200, radius 10 and box 16 give
        // 164, and position 0.5 gives 82.
        val arrowPosition =
            bubbleLayoutArrowPosition * (width - 2 * bubbleLayoutCornerRadius - arrowCubeDiagonal)

        val arrowPath = Path().apply {
            // Starts at the centre of the arrow base; with the numbers above, x = 10 + 8 + 82 =
            // 100, the middle of the view.
            moveTo(
                bubbleLayoutCornerRadius + arrowWidthHalf + arrowPosition,
                arrowWidthHalf
            )
            // Traces the left base corner, the apex at y = 0 and the right base corner, then
            // returns to the start; the base is one box width wide and the height is half of it.
            rLineTo(-arrowWidthHalf, 0f)
            rLineTo(arrowWidthHalf, -arrowWidthHalf)
            rLineTo(arrowWidthHalf, arrowWidthHalf)
            rLineTo(-arrowWidthHalf, 0f)
            close()
        }

        newBubblePath.addPath(arrowPath)

        bubblePath = newBubblePath

        // Before layout, width and height are zero, so a path built from a setter is incomplete
        // until onSizeChanged rebuilds it.
        background.invalidateSelf()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateBubblePath()
    }

    // The top padding also leaves room for the arrow above the content.
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        userDefinedPaddingTop = top
        // Adds the arrow half-span to the top so children sit below the arrow; the value is
        // truncated to whole pixels.
        super.setPadding(
            left,
            top + arrowCubeDiagonalHalf.toInt(),
            right,
            bottom
        )
    }

    inner class BubbleOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            outline ?: return

            // Path outlines are used from API 30; older versions fall back to the rounded body
            // without the arrow, starting at the same offset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                outline.setPath(bubblePath)
            } else {
                outline.setRoundRect(
                    0,
                    arrowCubeDiagonalHalf.toInt(),
                    width,
                    height,
                    bubbleLayoutCornerRadius
                )
            }
        }
    }

    // region Styler

    fun setArrowDirection(arrowDirection: ArrowDirection): BubbleLayout {
        return this
    }

    fun setArrowWidth(arrowWidth: Float): BubbleLayout {
        return this
    }

    fun setArrowHeight(arrowHeight: Float): BubbleLayout {
        return this
    }

    fun setCornersRadius(cornersRadius: Float): BubbleLayout {
        return this
    }

    fun setArrowPosition(arrowPosition: Float): BubbleLayout {
        return this
    }

    fun setBubbleColor(bubbleColor: Int): BubbleLayout {
        return this
    }

    fun setStrokeWidth(strokeWidth: Float): BubbleLayout {
        return this
    }

    fun setStrokeColor(strokeColor: Int): BubbleLayout {
        return this
    }

    // endregion

    companion object {
        /**
         * Uses the system display density rather than the context's; at density 2, for example,
         * the default box is 32px and the radius 10px.
         */
        private val ONE_DP = Resources.getSystem().displayMetrics.density

        private val DEFAULT_CORNER_RADIUS = 5f * ONE_DP

        private const val DEFAULT_BACKGROUND_COLOR = Color.WHITE

        private const val DEFAULT_ARROW_POSITION = 0.5f

        private val DEFAULT_ARROW_BOX_WIDTH = 16f * ONE_DP
    }
}
