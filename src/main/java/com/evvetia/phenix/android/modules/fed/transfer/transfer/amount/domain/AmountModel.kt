/*
 * Holds an entered amount with its currencies and cost sharing, plus exchange and payment values
 * that may be filled in later.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.domain

import com.evvetia.phenix.android.modules.fed.transfer.transfer.common.domain.CostSharing
import java.math.BigDecimal
import java.util.Currency

data class AmountModel(
    val amount: BigDecimal,
    val enteredAmountCurrency: Currency,
    val paymentCurrency: Currency,
    val costSharing: CostSharing,
    var exchangeValue: BigDecimal? = null,
    var paymentValue: BigDecimal? = null
) {
    /**
     * True when either currency is not EUR, so only EUR entered and paid in EUR counts as
     * domestic.
     */
    val isForeignCurrency: Boolean
        get() = enteredAmountCurrency.currencyCode != "EUR" || paymentCurrency.currencyCode != "EUR"
}
