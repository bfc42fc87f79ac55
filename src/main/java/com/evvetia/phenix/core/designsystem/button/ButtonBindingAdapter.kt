/*
 * Binding adapters that place a button's icon and tint it. setButtonIcon acts only on Icon data:
 * it puts the image on the one side named by drawablePosition and then sets drawable padding and
 * view padding from one theme value. The Icon class and its Position come from ButtonViewData.
 * setDrawableTintColorOnButton tints the compound drawables unless the tint is zero.
 */
package com.evvetia.phenix.core.designsystem.button

import android.content.res.ColorStateList
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

import com.evvetia.phenix.core.designsystem.ImageBindingAdapter
import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.utils.ThemeAttributeResolver

object ButtonBindingAdapter {

    /**
     * A tint of 0 counts as "not given", so a fully transparent colour can never be applied as a
     * tint.
     */
    private const val UNDEFINED_COLOR = 0

    @JvmStatic
    fun setButtonIcon(textView: TextView, data: ButtonViewData?) {
        // Null, Basic and Link data leave the view untouched.
        if (data !is ButtonViewData.Icon) return

        // Each side that doesn't match drawablePosition gets null, which clears any icon set there
        // earlier.
        val left = data.getIcon(ButtonViewData.Icon.Position.LEFT)
        val top = data.getIcon(ButtonViewData.Icon.Position.TOP)
        val right = data.getIcon(ButtonViewData.Icon.Position.RIGHT)
        val bottom = data.getIcon(ButtonViewData.Icon.Position.BOTTOM)

        textView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)

        val context = textView.context

        // If the theme doesn't define the attribute, both paddings fall back to 0.
        val resolvedPadding = ThemeAttributeResolver.resolveInt(
            context,
            R.attr.uiButtonIconDrawablePadding
        ) ?: 0

        // Horizontal icons use a negative drawable padding and horizontal view padding,
        // vertical icons use the padding as is with vertical view padding.
        when (data.drawablePosition) {
            // For example, a resolved value of 8 with RIGHT gives drawable padding -8 and view
            // padding 8 on the left and right, 0 on the top and bottom.
            ButtonViewData.Icon.Position.LEFT, ButtonViewData.Icon.Position.RIGHT -> {
                resolvedPadding.also {
                    textView.compoundDrawablePadding = -it
                    textView.setPadding(it, 0, it, 0)
                }
            }
            else -> {
                resolvedPadding.also {
                    textView.compoundDrawablePadding = it
                    textView.setPadding(0, it, 0, it)
                }
            }
        }
    }

    /**
     * Loads the image only for the side that matches, so exactly one side is non-null.
     */
    private fun ButtonViewData.Icon.getIcon(wantedPosition: ButtonViewData.Icon.Position) =
        if (drawablePosition == wantedPosition) ImageBindingAdapter.getImageToUse(this) else null

    @JvmStatic
    fun setDrawableTintColorOnButton(view: AppCompatTextView, tint: Int) {
        if (tint != UNDEFINED_COLOR) TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(tint))
    }
}
