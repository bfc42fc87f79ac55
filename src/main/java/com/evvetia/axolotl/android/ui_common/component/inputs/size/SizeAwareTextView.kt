/*
 * A text view that reports changes to its drawn text size to an optional listener. After each draw
 * it compares the size with the last one seen, so the listener fires once per change rather than
 * once per frame.
 */
package com.evvetia.axolotl.android.ui_common.component.inputs.size

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class SizeAwareTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Starts at the size set during construction, so the first draw notifies only if the size has
     * changed since then.
     */
    private var lastTextSize: Float = textSize

    var onTextSizeChangedListener: OnTextSizeChangedListener? = null

    companion object {
        const val DEFAULT_MODE = 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (lastTextSize != textSize) {
            lastTextSize = textSize
            onTextSizeChangedListener?.onTextSizeChanged(this, textSize)
        }
    }

    interface OnTextSizeChangedListener {
        fun onTextSizeChanged(view: SizeAwareTextView, size: Float)
    }
}
