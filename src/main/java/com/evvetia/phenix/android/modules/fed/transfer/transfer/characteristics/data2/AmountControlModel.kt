/*
 * Holds the amount figures from a transfer control: amounts, currencies, cost sharing, exchange
 * and payment values.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.data2

import java.math.BigDecimal

data class AmountControlModel(
    val amount: BigDecimal?,
    val enteredAmountCurrency: String?,
    val paymentCurrency: String?,
    val costSharing: Int,
    val exchangeValue: BigDecimal?,
    val paymentValue: BigDecimal?
)
