/*
 * Shows two signed values as horizontal bars that grow left or right from a vertical center line:
 * the top bar through a SausageDrawable and the bottom bar through a HorizontalHashDrawable. Each
 * amount is kept in -1..1 and scaled against half the content width. Draw centers each drawable on
 * that line and clips it to the half that matches the sign, so only one side shows. Setters push
 * colors into the drawables and post a redraw, and values read from XML go through the same
 * setters in init.
 */
package com.evvetia.phenix.core.designsystem.pfm.two_bar_graph

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.designsystem.pfm.dashtext.SausageDrawable
import com.evvetia.phenix.core.designsystem.pfm.hatch.HorizontalHashDrawable
import kotlin.math.abs
import kotlin.math.min

/*
 * The top bar is drawn as a sausage, the bottom one is hatched.
 *
 * Both bars are always bound from the middle of this view.
 */
class TwoBarGraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.twoBarGraphViewStyle,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Clamped to -1..1; the sign picks the side and the magnitude sets the fraction of half the
     * width. postInvalidate lets these be set from any thread.
     */
    var twoBarGraphTopAmount: Float = 1f
        set(value) {
            field = value.coerceIn(-1f, 1f)
            postInvalidate()
        }

    var twoBarGraphBottomAmount: Float = 0.3f
        set(value) {
            field = value.coerceIn(-1f, 1f)
            postInvalidate()
        }

    var twoBarGraphTopBarColor: Int = Color.GREEN
        set(value) {
            field = value
            // The sausage keeps its own color, so it has to be updated here as well.
            sausageBar.color = value
            postInvalidate()
        }

    var twoBarGraphLineColor: Int = Color.GRAY
        set(value) {
            field = value
            postInvalidate()
        }

    var twoBarGraphBottomBarColor: Int = Color.GRAY
        set(value) {
            field = value
            // Recolors both the stripes and the outline; setting hashColor also rebuilds the hatch
            // tile.
            hashBar.run {
                borderColor = value
                hashColor = value
            }
            postInvalidate()
        }

    /**
     * Content size inside the padding, computed on each access so it follows the current layout.
     */
    private val fHeight: Float
        get() = height.toFloat() - paddingTop - paddingBottom

    private val fWidth: Float
        get() = width.toFloat() - paddingLeft - paddingRight

    private val halfWidth: Float
        get() = (width.toFloat() - paddingLeft - paddingRight) / 2f

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = LINE_WIDTH
    }

    private val sausageBar = SausageDrawable().apply {
        color = twoBarGraphTopBarColor
    }

    private val hashBar = HorizontalHashDrawable().apply {
        hashColor = twoBarGraphBottomBarColor
        borderColor = twoBarGraphBottomBarColor
    }
    /**
     * Goes through the setters, so XML amounts are clamped and XML colors reach the drawables.
     * This block must stay below sausageBar and hashBar, because those setters use both.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.TwoBarGraphView).run {
            twoBarGraphTopAmount =
                getFloat(R.styleable.TwoBarGraphView_uiTwoBarGraphTopAmount, twoBarGraphTopAmount)
            twoBarGraphBottomAmount = getFloat(
                R.styleable.TwoBarGraphView_uiTwoBarGraphBottomAmount,
                twoBarGraphBottomAmount
            )
            twoBarGraphTopBarColor =
                getColor(R.styleable.TwoBarGraphView_uiTwoBarGraphTopBarColor, twoBarGraphTopBarColor)
            twoBarGraphLineColor =
                getColor(R.styleable.TwoBarGraphView_uiTwoBarGraphLineColor, twoBarGraphLineColor)
            twoBarGraphBottomBarColor = getColor(
                R.styleable.TwoBarGraphView_uiTwoBarGraphBottomBarColor,
                twoBarGraphBottomBarColor
            )

            recycle()
        }
    }

    override fun draw(canvas: Canvas) {
        if (canvas == null) return

        super.draw(canvas)

        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val checkpoint = canvas.save()

        // From here on, (0, 0) is the top-left corner of the content area.
        canvas.translate(left, top)

        try {
            if (twoBarGraphTopAmount != 0f) {
                // Positive amounts show in the right half and negative ones in the left half.
                val rect = when {
                    twoBarGraphTopAmount > 0f -> RectF(halfWidth, 0f, fWidth, BAR_SIZE)
                    else -> RectF(0f, 0f, halfWidth, BAR_SIZE)
                }

                // Example: halfWidth 100 and amount -0.4 give width 40, bounds 60..140 and a clip
                // of 0..100, so the visible bar runs from x = 60 to the center line.
                var width = halfWidth * abs(twoBarGraphTopAmount)

                // Any nonzero amount, however tiny, still shows a stub at least BAR_SIZE long.
                if (width < BAR_SIZE) width = BAR_SIZE

                val checkpoint2 = canvas.save()

                canvas.clipRect(rect)

                try {
                    // Spanning the center line by width on both sides puts one rounded end behind
                    // the clip edge, so the visible bar starts flat at the center.
                    sausageBar.bounds = Rect(
                        (halfWidth - width).toInt(),
                        0,
                        (halfWidth + width).toInt(),
                        BAR_SIZE.toInt()
                    )
                    sausageBar.draw(canvas)
                } finally {
                    canvas.restoreToCount(checkpoint2)
                }
            }

            val checkpoint3 = canvas.save()

            // Moves down so the hatched bar sits on the bottom edge of the content area.
            canvas.translate(0f, fHeight - BAR_SIZE)

            try {
                if (twoBarGraphBottomAmount != 0f) {
                    val rect = when {
                        twoBarGraphBottomAmount > 0f -> RectF(halfWidth, 0f, fWidth, BAR_SIZE)
                        else -> RectF(0f, 0f, halfWidth, BAR_SIZE)
                    }
                    var width = halfWidth * abs(twoBarGraphBottomAmount)

                    if (width < BAR_SIZE) width = BAR_SIZE

                    val checkpoint2 = canvas.save()

                    try {
                        canvas.clipRect(rect)
                        hashBar.bounds = Rect(
                            (halfWidth - width).toInt(),
                            0,
                            (halfWidth + width).toInt(),
                            BAR_SIZE.toInt()
                        )
                        hashBar.draw(canvas)
                    } finally {
                        canvas.restoreToCount(checkpoint2)
                    }
                }
            } finally {
                canvas.restoreToCount(checkpoint3)
            }

            // Drawn after both bars, with the bottom translation undone, so the center line spans
            // the full content height on top of them.
            linePaint.color = twoBarGraphLineColor

            canvas.drawLine(halfWidth, 0f, halfWidth, fHeight, linePaint)
        } finally {
            canvas.restoreToCount(checkpoint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Leaves room for two BAR_SIZE lengths on each side of the line; at density 2 that is 4 *
        // 20 + 2 = 82 px plus padding.
        val suggestedMinimumWidth = ((BAR_SIZE * 4) + LINE_WIDTH).toInt() + paddingLeft + paddingRight
        // AT_MOST takes the smaller of the minimum and the limit, so the view asks for no more
        // than its minimum.
        val width = when (widthMode) {
            MeasureSpec.UNSPECIFIED -> suggestedMinimumWidth
            MeasureSpec.AT_MOST -> min(suggestedMinimumWidth, widthSize)
            MeasureSpec.EXACTLY -> widthSize
            else -> error("Unreachable")
        }

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Three bar heights: the top bar, the bottom bar and a gap of one bar between them, which
        // is 60 px plus padding at density 2.
        val suggestedMinimumHeight = (BAR_SIZE * 3).toInt() + paddingTop + paddingBottom
        val height = when (heightMode) {
            MeasureSpec.UNSPECIFIED -> suggestedMinimumHeight
            MeasureSpec.AT_MOST -> min(suggestedMinimumHeight, heightSize)
            MeasureSpec.EXACTLY -> heightSize
            else -> error("Unreachable")
        }

        setMeasuredDimension(width, height)
    }
    companion object {

        private val ONE_DP: Float = Resources.getSystem().displayMetrics.density

        private val LINE_WIDTH = ONE_DP
        /**
         * BAR_SIZE is 10 dp and serves both as the bar thickness and as the shortest visible bar
         * length.
         */
        private val BAR_SIZE = LINE_WIDTH * 10f

    }
}
