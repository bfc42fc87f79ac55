/*
 * Binding adapter that writes a currency-formatted amount into a text view and colours it by sign,
 * using a theme colour attribute for negative or for non-negative values.
 */
package com.evvetia.phenix.core.designsystem.accountsumup

import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatTextView
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.phenix.core.utils.ThemeAttributeResolver
import java.math.BigDecimal

object AmountBindingAdapter {

    @JvmStatic
    fun AppCompatTextView.setFormattedAmount(
        amount: BigDecimal?,
        currency: String?,
        @AttrRes negativeColorAttrRes: Int?,
        @AttrRes positiveColorAttrRes: Int?
    ) {
        // A null amount counts as zero. Since zero is not below zero, it shows as a formatted zero
        // in the positive colour.
        val balance = amount ?: BigDecimal.ZERO
        if (balance < BigDecimal.ZERO) {
            // If the resolved colour is null, setTextColor is skipped and the view keeps its
            // current colour.
            ThemeAttributeResolver.resolveColor(context, negativeColorAttrRes)?.toInt()?.let {
                setTextColor(it)
            }
        } else {
            ThemeAttributeResolver.resolveColor(
                context,
                positiveColorAttrRes
            )?.toInt()?.let {
                setTextColor(it)
            }
        }

        text = CurrencyFormatter.formatCurrency(balance, code = currency)
    }
}
