/*
 * Sets an amount's text color by its sign, using theme attributes, and only when coloring is asked
 * for.
 */
package com.evvetia.phenix.core.designsystem.subcard

import android.widget.TextView

import com.evvetia.phenix.core.designsystem.R
import com.evvetia.phenix.core.utils.resolveAttribute

/**
 * Binding adapters pour le composant SubCard
 */
object SubCardBindingAdapter {

    private const val NEGATIVE_AMOUNT = "-"

    @JvmStatic
    fun setTextColor(view: TextView, amount: String?, setColor: Boolean?) {
        // A null flag returns early, the same as false; a null amount also leaves the current
        // color unchanged.
        setColor ?: return
        if (amount == null || !setColor) return

        // For example, "-12,50" resolves the negative-color attribute and "12,50" the default one;
        // if resolution gives null, the color is not changed.
        val color = view.context.resolveAttribute(if(amount.startsWith(NEGATIVE_AMOUNT)) R.attr.uiSubCard_amount_textColorNegative else R.attr.uiSubCard_amount_textColor)
        color?.let { view.setTextColor(it.toInt()) }
    }
}
