/*
 * Holds one payment's amount, date, label and owning contract id, all nullable, compared by value.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models

import java.math.BigDecimal

data class SpreadablePaymentModel(
    val amount: BigDecimal?,
    val contractId: String?,
    val date: Long?,
    val id: String?,
    val label: String?
)
