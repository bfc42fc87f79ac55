/*
 * TextView that forces the Arial font resource no matter which typeface is requested.
 */
package com.evvetia.mobile.component.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.evvetia.mobile.component.ui.R

class ArialTextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Every call to setTypeface(tf, style) is redirected to Arial, with both the requested
     * typeface and the style argument ignored.
     */
    override fun setTypeface(tf: Typeface?, style: Int) {
        super.setTypeface(ResourcesCompat.getFont(context, R.font.font_arial))
    }
}
