/*
 * Binding adapter that tints a tab's icon and text from the current theme, depending on whether
 * the tab is selected.
 */
package com.evvetia.phenix.core.designsystem.navigation.tabbar

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.utils.ThemeAttributeResolver

object TabBarBindingAdapter {
    /**
     * Applique la couleur de la tab bar (sélectionnée ou non) à l'icône et au texte.
     */
    @JvmStatic
    fun View.setSelectedColor(
        isSelected: Boolean,
        imageView: AppCompatImageView,
        textView: AppCompatTextView
    ) {
        // A theme attribute is chosen instead of a fixed color, so the tint follows whatever theme
        // the view's context carries.
        val colorAttr = if (isSelected) {
            R.attr.uiNavTabbar_selected_textColor
        } else {
            R.attr.uiNavTabbar_textColor
        }
        // If resolution returns null, the icon's color filter and the text color are both left
        // unchanged.
        ThemeAttributeResolver.resolveColor(context, colorAttr)?.also {
            imageView.setColorFilter(it)
        }
        ThemeAttributeResolver.resolveColor(context, colorAttr)?.also {
            textView.setTextColor(it)
        }
    }
}
