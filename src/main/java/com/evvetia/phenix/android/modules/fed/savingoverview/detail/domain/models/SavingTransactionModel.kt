/*
 * Carries one savings transaction's labels, currency, amount and date, each nullable, for display.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.models

import java.math.BigDecimal

data class SavingTransactionModel(
    val shortLabel: String?,
    val longLabel: String?,
    val currency: String?,
    val amount: BigDecimal?,
    val date: String?
)
