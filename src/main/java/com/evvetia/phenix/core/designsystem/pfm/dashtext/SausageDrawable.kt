/*
 * Draws a filled pill shape: a rounded rectangle whose corner radius is half the shorter side of
 * its bounds, so the short ends become full semicircles.
 */
package com.evvetia.phenix.core.designsystem.pfm.dashtext

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.graphics.toRectF
import kotlin.math.min

class SausageDrawable : Drawable() {

    var color: Int
        get() = paint.color
        set(color) {
            paint.color = color
            // Requests a redraw so the new colour shows without waiting for another invalidation.
            invalidateSelf()
        }

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        // For bounds of 100 by 40 the radius is 20.
        val halfRadius = min(bounds.width(), bounds.height()) / 2f
        canvas.drawRoundRect(bounds.toRectF(), halfRadius, halfRadius, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Always reported as translucent, since the rounded ends leave corner pixels of the bounds
     * uncovered.
     */
    @Suppress("DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
