/*
 * Draws a pill-shaped bar filled with repeated slanted stripes and outlined by a stroke, with one
 * end optionally flattened. The stripe is drawn once into a single tile bitmap, which corePaint
 * repeats through a BitmapShader. The tile is rebuilt when the bounds or any hatch property
 * changes. Border and cut properties are read fresh in draw, so changing them only asks for a
 * redraw.
 */
package com.evvetia.phenix.core.designsystem.pfm.hatch

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import kotlin.math.min
import kotlin.reflect.KProperty

class HorizontalHashDrawable : Drawable() {

    /**
     * These three are read only inside draw, so changing them needs a redraw but no new tile.
     */
    var cutMode: CutMode by InvalidateAfterUpdate(CutMode.NO_CUT)
    var borderColor: Int by InvalidateAfterUpdate(
        Color.BLACK
    )
    var borderLineWidth: Float by InvalidateAfterUpdate(
        ONE_DP
    )
    /**
     * The hatch properties are baked into the tile bitmap, so each setter rebuilds the tile before
     * asking for a redraw.
     */
    var hashColor: Int = Color.BLACK
        set(value) {
            field = value
            invalidateHashBitmap()
            invalidateSelf()
        }
    var hashLineWidth: Float =
        ONE_DP
        set(value) {
            field = value
            invalidateHashBitmap()
            invalidateSelf()
        }
    var hashWidth: Float =
        SEVEN_DP
        set(value) {
            field = value
            invalidateHashBitmap()
            invalidateSelf()
        }
    var hashSpacing: Float =
        THREE_DP
        set(value) {
            field = value
            invalidateHashBitmap()
            invalidateSelf()
        }
    /**
     * Fills the pill with the tiled hatch bitmap; FILTER_BITMAP_FLAG smooths the tile when the
     * canvas scales it.
     */
    private val corePaint: Paint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val corePaintStroke: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val hashLinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    enum class CutMode {
        NO_CUT,
        CUT_LEFT,
        CUT_RIGHT
    }

    /**
     * The tile is (hashWidth + hashSpacing) wide and as tall as the bounds. At density 2 that is
     * 14 + 6 = 20 px wide. Bitmap.createBitmap rejects a zero size, so no tile is built while the
     * bounds have zero height.
     */
    private fun invalidateHashBitmap() {
        // The paint is updated even when no tile can be built yet, so the next rebuild picks up
        // the latest color and width.
        hashLinePaint.color = hashColor
        hashLinePaint.strokeWidth = hashLineWidth

        if (bounds.height() <= 0) return

        val bitmap = Bitmap.createBitmap(
            hashWidth.toInt() + hashSpacing.toInt(),
            bounds.height(),
            Bitmap.Config.ARGB_8888
        )

        // Draws one line from the tile's top-right corner down to x = hashSpacing at the bottom;
        // tiles placed side by side turn it into parallel slanted stripes with transparent gaps
        // between them.
        Canvas(bitmap).apply {
            drawLine(
                hashWidth + hashSpacing,
                0f,
                hashSpacing,
                bounds.height().toFloat(),
                hashLinePaint
            )
        }

        corePaint.shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
    }

    /**
     * The tile is as tall as the bounds, so every size change rebuilds it.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        invalidateHashBitmap()
    }

    override fun draw(canvas: Canvas) {
        corePaintStroke.apply {
            color = borderColor
            strokeWidth = borderLineWidth
        }

        // Insets by half the stroke width so the centered border stroke stays inside the bounds.
        val rect = RectF(
            bounds.left + borderLineWidth / 2f,
            bounds.top + borderLineWidth / 2f,
            bounds.right - borderLineWidth / 2f,
            bounds.bottom - borderLineWidth / 2f
        )

        // Half the shorter side gives fully rounded ends.
        val cornerRadius = min(rect.width(), rect.height()) / 2f

        // Example: bounds 0..100 wide and 20 tall with a 2 px border give rect 1..99 by 1..19 and
        // radius 9; CUT_LEFT moves rect.left to 1 - 11 = -10, so the rounded left cap and its
        // border fall outside the clip and the bar ends flat at x = 0.
        when (cutMode) {
            CutMode.CUT_LEFT -> rect.left -= borderLineWidth + cornerRadius
            CutMode.CUT_RIGHT -> rect.right += borderLineWidth + cornerRadius
            CutMode.NO_CUT -> Unit
        }

        val checkpoint = canvas.save()
        // Clipping to the bounds cuts away whatever part of the rect a cut mode pushed past them.
        canvas.clipRect(bounds)

        try {
            // Fills first so the border is stroked over the edge of the hatch.
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, corePaint)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, corePaintStroke)
        } finally {
            canvas.restoreToCount(checkpoint)
        }
    }

    /**
     * The hatch is drawn through corePaint's shader, so these two paints cover the whole drawable;
     * hashLinePaint only draws into the tile.
     */
    override fun setAlpha(alpha: Int) {
        corePaint.alpha = alpha
        corePaintStroke.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        corePaint.colorFilter = colorFilter
        corePaintStroke.colorFilter = colorFilter
    }

    /**
     * Reports translucent because the rounded ends and the gaps between stripes leave pixels
     * uncovered.
     */
    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * Stores the value, then calls the outer drawable's invalidateSelf after each write.
     */
    inner class InvalidateAfterUpdate<T>(
        var backed: T
    ) {

        operator fun getValue(thisRef: HorizontalHashDrawable, property: KProperty<*>): T =
            backed

        operator fun setValue(thisRef: HorizontalHashDrawable, property: KProperty<*>, value: T) {
            backed = value
            invalidateSelf()
        }
    }
    companion object {

        /**
         * Sizes follow the system display density, so at density 2 the defaults are 2, 14 and 6
         * px.
         */
        val ONE_DP: Float = Resources.getSystem().displayMetrics.density
        val SEVEN_DP: Float = 7 * ONE_DP
        val THREE_DP: Float = ONE_DP * 3

    }
}
