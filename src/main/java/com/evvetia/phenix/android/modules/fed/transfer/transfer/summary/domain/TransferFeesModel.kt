/*
 * Holds a transfer's conversion, operation and total amounts, each paired with a currency string.
 * Every field is nullable, matching the API fees body.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.summary.domain

import java.math.BigDecimal

data class TransferFeesModel(
        val conversionFeeCurrency: String?,
        val conversionFeeValue: BigDecimal?,
        val operationFeeCurrency: String?,
        val operationFeeValue: BigDecimal?,
        val totalAmount: BigDecimal?,
        val totalCurrency: String?
)
