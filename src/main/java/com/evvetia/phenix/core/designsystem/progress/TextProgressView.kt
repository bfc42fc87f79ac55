/*
 * Draws a horizontal progress bar with its label beside the fill edge. Setting progress clamps it
 * to 0..max and derives progressRate, and every visual setter schedules a redraw. onDraw paints
 * the full empty background, then the fill, then the text. At a rate of 0.5 or more the text sits
 * inside the fill and uses the fill text color; below that it sits in the empty part.
 * Right-to-left layout mirrors the fill and the text placement.
 */
package com.evvetia.phenix.core.designsystem.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.utils.ThemeAttributeResolver

/** Fill text.
 * - The fill background color is progressColor
 * - The empty background color is progressBackgroundColor
 * - The fill text color is progressTextColor
 *
 * This happens when the fill is over 50%, as an inverse color appearance.
 * - The empty text color is backgroundTextColor */
class TextProgressView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0,
    ) : View(context, attrs, defStyleAttr, defStyleRes) {

        /** Paint object to draw background, progress and text */
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        /** Fill background color */
        var progressColor: Int? = 0
            set(value) {
                // postInvalidate only schedules a redraw, so that draw still sees the value
                // assigned just after it; the other setters rely on the same order.
                postInvalidate()
                field = value
            }

        /** Empty background color */
        var progressBackgroundColor: Int? = 0
            set(value) {
                postInvalidate()
                field = value
            }

        /** Fill text color */
        var progressTextColor: Int? = 0
            set(value) {
                postInvalidate()
                field = value
            }

        /** Empty text color */
        var backgroundTextColor: Int? = 0
            set(value) {
                postInvalidate()
                field = value
            }

        /** Font callback to handle custom font */
        private val fontCallback =
            object : ResourcesCompat.FontCallback() {
                override fun onFontRetrieved(typeface: Typeface) {
                    // The loaded font goes through the typeface setter, which updates paint and
                    // redraws.
                    this@TextProgressView.typeface = typeface
                }

                // If loading fails, the typeface stays as it was, Typeface.DEFAULT unless one was
                // set.
                override fun onFontRetrievalFailed(reason: Int) {}
            }

        /** Text size */
        var textSize: Int? = ThemeAttributeResolver.getIntAttr(context, R.attr.uiTextProgressView_text_size)
            set(value) {
                postInvalidate()
                paint.textSize = value?.toFloat() ?: 0f
                field = value
            }

        /** Maximum value for the progress. TODO: Check if we need this.. */
        var max: Int = 100
            set(value) {
                field = value

                // Reassigning progress runs its setter, which clamps it to the new max and
                // recomputes the rate: max 50 with progress 80 gives 50 and rate 1.0.
                progress = progress.coerceAtLeast(0)
            }

        /** Actual value of the progress */
        var progress: Int = 0
            set(value) {
                // With max 100, a progress of 150 becomes 100 and a rate of 1.0, and -5 becomes 0
                // and a rate of 0.
                field = value.coerceIn(0..max)
                progressRate = field.toFloat() / max.toFloat()
            }

        var typeface: Typeface
            get() = paint.typeface
            set(value) {
                postInvalidate()
                paint.typeface = value
            }

        var progressRate: Float = 0f
            private set(value) {
                postInvalidate()
                field = value
            }

        var text: CharSequence? = null
            set(value) {
                postInvalidate()
                field = value
                // Accessibility services read the same text that is drawn.
                contentDescription = value
            }

        init {
            paint.typeface = Typeface.DEFAULT

            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.TextProgressView, defStyleAttr, defStyleRes)
            try {
                progressColor = typedArray.getColor(R.styleable.TextProgressView_progressColor, 0)
                progressTextColor = typedArray.getColor(R.styleable.TextProgressView_progressTextColor, 0)
                backgroundTextColor = typedArray.getColor(R.styleable.TextProgressView_backgroundTextColor, 0)
                progressBackgroundColor = typedArray.getColor(R.styleable.TextProgressView_progressBackgroundColor, 0)

                // A zero resource id means no font family was given, so the default typeface is
                // kept.
                typedArray.getResourceId(R.styleable.TextProgressView_android_fontFamily, 0).takeIf { it != 0 }?.let { setTypeFaceRes(it) }
                textSize =
                    typedArray.getDimensionPixelSize(
                        R.styleable.TextProgressView_android_textSize,
                        textSize ?: 0,
                    )
                // max is read before progress so the progress attribute is clamped against the
                // final max.
                max = typedArray.getInteger(R.styleable.TextProgressView_android_max, 100)
                progress = typedArray.getInteger(R.styleable.TextProgressView_android_progress, progress)
            } finally {
                typedArray.recycle()
            }
        }

        // Returns true when the text would not fit between the fill edge and the padding. For
        // example, left-to-right with width 200, rate 0.6, both paddings 8 and text 100 wide: 120
        // - 8 - 100 = 12, which is not below 8, so the text fits.
        fun doTextClip(text: CharSequence = this.text ?: ""): Boolean {
            val isClockwise = (progressRate >= 0.5) xor isRtl()
            val textWidth = paint.measureText("$text")
            return if (isClockwise) {
                getXProgress() - getRightPadding() - textWidth < getLeftPadding()
            } else {
                getXProgress() + getLeftPadding() + textWidth > width - getRightPadding()
            }
        }

        public override fun onDraw(canvas: Canvas) {
            if (canvas == null) {
                return
            }

            val xProgress = getXProgress()

            // Fill background
            paint.color = progressBackgroundColor ?: 0
            // The empty background covers the whole view, and the fill is drawn over it.
            canvas.drawRect(0f, 0f, getFWidth(), getFHeight(), paint)
            paint.color = progressColor ?: 0
            // In right-to-left layout the fill grows from the right edge, from xProgress to the
            // full width.
            if (isRtl()) {
                canvas.drawRect(xProgress, 0f, getFWidth(), getFHeight(), paint)
            } else {
                canvas.drawRect(0f, 0f, xProgress, getFHeight(), paint)
            }

            // Draw text
            val text = text ?: return

            val textWidth = paint.measureText("$text")
            // From a rate of 0.5 up, the text lies on the fill and uses the fill text color.
            paint.color = if (progressRate >= 0.5) progressTextColor ?: 0 else backgroundTextColor ?: 0
            val isCounterClockwise = (progressRate >= 0.5) xor isRtl()
            canvas.save()
            // The anchor is the fill edge. When isCounterClockwise is true, the text ends a
            // padding before that edge; otherwise it starts a padding after it.
            canvas.translate(
                xProgress + (if (isCounterClockwise) -getRightPadding() else getLeftPadding()),
                getFHeight() / 2 + getTopPadding() - getBottomPadding(),
            )
            // This shifts left by the text width so the text ends at the anchor, and up by half
            // the text size to center it vertically.
            canvas.translate(
                if (isCounterClockwise) -1 * textWidth else 0f,
                -(textSize?.toFloat() ?: 0f) / 2f,
            )
            // The baseline at textSize minus descent keeps the glyphs inside the textSize-high
            // box.
            textSize?.let { canvas.drawText("$text", 0f, it - paint.descent(), paint) }
            canvas.restore()
        }

        public override fun onMeasure(
            widthMeasureSpec: Int,
            heightMeasureSpec: Int,
        ) {
            var firstMeasureSpec = heightMeasureSpec
            // Without an exact height, the height is limited to text size plus vertical padding.
            // For example, size 40 with padding 8 and 8 gives AT_MOST 56, which the default
            // measuring uses as the height.
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                val h = ((textSize ?: 0) + paddingTop).toFloat()
                firstMeasureSpec =
                    MeasureSpec.makeMeasureSpec(
                        (h + paddingBottom).toInt(),
                        MeasureSpec.AT_MOST
                    )
            }
            super.onMeasure(widthMeasureSpec, firstMeasureSpec)
        }

        fun setEmptyColorRes(
            colorRes: Int,
        ) {
            progressBackgroundColor = ResourcesCompat.getColor(resources, colorRes, context.theme)
        }

        fun setEmptyTextColorRes(
            colorRes: Int,
        ) {
            backgroundTextColor = ResourcesCompat.getColor(resources, colorRes, context.theme)
        }

        fun setFillColorRes(
            colorRes: Int,
        ) {
            progressColor = ResourcesCompat.getColor(resources, colorRes, context.theme)
        }

        fun setFillTextColorRes(
            colorRes: Int,
        ) {
            progressTextColor = ResourcesCompat.getColor(resources, colorRes, context.theme)
        }

        fun setTextRes(
            textRes: Int,
        ) {
            text = context.getString(textRes)
        }

        fun setTextSizeRes(
            sizeRes: Int,
        ) {
            textSize = resources.getDimensionPixelSize(sizeRes)
        }

        fun setTypeFaceRes(
            fontRes: Int,
        ) {
            ResourcesCompat.getFont(context, fontRes, fontCallback, null)
        }

        private fun getBottomPadding() = paddingBottom.toFloat()

        private fun getFHeight() = height.toFloat()

        private fun getFWidth() = width.toFloat()

        // In right-to-left layout this maps to paddingStart, otherwise to paddingEnd, and
        // getRightPadding does the reverse.
        private fun getLeftPadding() = if (isRtl()) paddingStart.toFloat() else paddingEnd.toFloat()

        private fun getRightPadding() = if (isRtl()) paddingEnd.toFloat() else paddingStart.toFloat()

        private fun getTopPadding() = paddingTop.toFloat()

        // At width 200 and rate 0.25, the fill edge is at 50 left-to-right, or at 150
        // right-to-left.
        private fun getXProgress() = if (isRtl()) getFWidth() - progressRate * getFWidth() else progressRate * getFWidth()

        private fun isRtl() = layoutDirection == LAYOUT_DIRECTION_RTL
    }
