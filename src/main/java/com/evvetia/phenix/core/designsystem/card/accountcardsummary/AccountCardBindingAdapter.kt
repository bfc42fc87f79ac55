/*
 * Sets a text view's balance text and picks its color from the sign of that balance, using theme
 * color attributes resolved against the view's own context.
 */
package com.evvetia.phenix.core.designsystem.card.accountcardsummary

import androidx.appcompat.widget.AppCompatTextView
import com.evvetia.phenix.core.utils.ThemeAttributeResolver

object AccountCardBindingAdapter {

    @JvmStatic
    fun AppCompatTextView.setFormattedBalance(
        balance: String?,
        balanceAmount: CharSequence?,
        negativeColorAttrRes: Int?,
        positiveColorAttrRes: Int?
    ) {
        // When given, the amount's text replaces the plain balance string.
        var balanceFormatted = balance
        if (balanceAmount != null) {
            val formattedValueAsString = balanceAmount.toString()
            if (formattedValueAsString != null) {
                balanceFormatted = formattedValueAsString
            }
        }
        // Null or empty text gets the positive color. Otherwise spaces are removed first, so "-
        // 12.50" still counts as negative.
        val textColor = if (balanceFormatted.isNullOrEmpty()) {
            positiveColorAttrRes
        } else {
            if (balanceFormatted!!.formatBalance().take(1) == "-") {
                negativeColorAttrRes
            } else {
                positiveColorAttrRes
            }
        }
        ThemeAttributeResolver.resolveColor(context, textColor)?.let {
            setTextColor(it)
        }

        text = balanceFormatted
    }
}

fun String.formatBalance(): String {
    return this.replace(" ", "")
}
