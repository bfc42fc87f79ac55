/*
 * EditText that applies the Arial font and a light gray hint color from every constructor through
 * setStyle.
 */
package com.evvetia.mobile.component.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.evvetia.mobile.component.ui.R
import com.evvetia.mobile.component.ui.utils.fonts.FontUtils

class ArialEditText : AppCompatEditText {
    constructor(context: Context) : super(context) {
        setStyle(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { setStyle(context) }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setStyle(context)
    }

    /**
     * Runs after the super constructor, so the typeface set here replaces any typeface applied
     * from XML attributes.
     */
    private fun setStyle(context: Context) {
        typeface = FontUtils.getFontArial(context)
        if (typeface != null) {
            setTextAppearance(context, typeface!!.style)
        }
        setHintTextColor(resources.getColor(R.color.light_gray))
    }
}
