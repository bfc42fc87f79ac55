/*
 * Binding adapter that fills a sub-card's view data with a text and a formatted amount, marks the
 * card clickable, and forwards its clicks to the given ClickableViewData.
 */
package com.evvetia.phenix.core.designsystem.accountsumup.tile

import androidx.constraintlayout.widget.ConstraintLayout
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.phenix.core.designsystem.ClickableViewData
import com.evvetia.phenix.core.designsystem.databinding.DsSubCardBinding
import com.evvetia.phenix.core.designsystem.subcard.SubCardViewData
import java.math.BigDecimal

object AccountSumUpBindingAdapter {

    @JvmStatic
    fun ConstraintLayout.setSimpleSubCardData(
        subCard: DsSubCardBinding,
        text: CharSequence?,
        amount: BigDecimal?,
        currency: String?,
        clickableViewData: ClickableViewData
    ) {
        // View data is created only on the first bind; later binds reuse it and overwrite its
        // fields.
        if (subCard.viewData == null) {
            subCard.viewData = SubCardViewData()
        }
        subCard.viewData?.let {
            it.text.value = text
            it.amount.text.value = getFormattedAmount(amount, currency)
            it.clickable.value = true
            // The lambda captures the clickableViewData passed in this bind, so a later bind
            // replaces the click target.
            it.onClick = { v ->
                clickableViewData.performClick(v)
            }
        }
    }

    /**
     * A null amount gives an empty string rather than a formatted zero, unlike setFormattedAmount.
     */
    private fun getFormattedAmount(amount: BigDecimal?, currency: String? = null): String {
        return if (amount != null) CurrencyFormatter.formatCurrency(
            amount,
            code = currency
        ) else ""
    }
}
