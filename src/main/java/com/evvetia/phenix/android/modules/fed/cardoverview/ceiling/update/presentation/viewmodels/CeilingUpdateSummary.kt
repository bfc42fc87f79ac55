package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels

import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.axolotl.android.common.utils.extensions.equalsNumerically
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.domain.CeilingCardUpdateModel
import com.axabanque.fr.R
import java.math.BigDecimal

/**
 * Summary text of a card ceiling update, called by the ceiling summary step: one line per
 * ceiling with its new amount. With all set to false, only the ceilings whose new amount differs
 * from the current one are listed.
 */
object CeilingUpdateSummary {
    @JvmStatic
    fun text(
        model: CeilingCardUpdateModel,
        withdrawal: BigDecimal?,
        payment: BigDecimal?,
        internet: BigDecimal?,
        res: ResourceProvider,
        all: Boolean
    ): CharSequence = listOf(
        Triple(R.string.card_overview_ceiling_update_summary_withdrawal, model.withdrawal.amount, withdrawal),
        Triple(R.string.card_overview_ceiling_update_summary_payment, model.payment.amount, payment),
        Triple(R.string.card_overview_ceiling_update_summary_internet, model.internet.amount, internet)
    ).mapNotNull { (label, current, new) ->
        // A missing new amount keeps the current one.
        val amount = new ?: current
        if (all || !(amount equalsNumerically current)) {
            res.fetchString(label, CurrencyFormatter.formatCurrency(amount, CurrencyFormatter.createFormat(false, true)))
        } else {
            null
        }
    }.joinToString("\n")
}
