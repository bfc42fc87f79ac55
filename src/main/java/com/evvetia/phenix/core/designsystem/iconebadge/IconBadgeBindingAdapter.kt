/*
 * Restyles a text view with the icon badge text style taken from its context's theme.
 */
package com.evvetia.phenix.core.designsystem.iconebadge

import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.paris.extensions.style
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.utils.ThemeAttributeResolver

@Suppress("detekt")
object IconBadgeBindingAdapter {

    // Applies the theme's icon badge text style once a value is set
    @JvmStatic
    fun AppCompatTextView.onIconBadgeValueStyleChange(charSequence: CharSequence?) {

        // A null value leaves the view's current style untouched.
        if (charSequence == null) return

        val iconBadgeTextStyle = ThemeAttributeResolver.resolve(
            context,
            R.attr.uiIconBadge_text_style
        )


        // Paris applies the style on every non-null call, even when the value has not changed.
        style(iconBadgeTextStyle)

    }
}
