/*
 * Binding adapter that tints a tab item's icon and label with a theme color chosen by whether the
 * item is selected.
 */
package com.evvetia.phenix.core.designsystem.tabselector

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.utils.ThemeAttributeResolver

/**
 * Binding adapters for [TabSelectorItemView]
 */
object TabSelectorBindingAdapter {

    @JvmStatic
    fun View.setSelectedColor(
        isSelected: Boolean,
        imageView: AppCompatImageView,
        textView: AppCompatTextView
    ) {
        // Picks the selected or the normal text-color theme attribute, and both the icon's color
        // filter and the label's text color come from it.
        val resolvedColorAttr = if (isSelected) {
            R.attr.uiTabSelectorItem_selected_textColor
        } else {
            R.attr.uiTabSelectorItem_textColor
        }
        // If the attribute does not resolve to a color, that view keeps its current tint.
        ThemeAttributeResolver.resolveColor(context, resolvedColorAttr)?.let {
            imageView.setColorFilter(it)
        }
        ThemeAttributeResolver.resolveColor(context, resolvedColorAttr)?.let {
            textView.setTextColor(it)
        }
    }
}
