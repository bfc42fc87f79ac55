/*
 * Holds an overall total and six per-kind totals of upcoming transactions. BigDecimal equality
 * counts scale, so 5.0 and 5.00 make two models unequal.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models

import java.math.BigDecimal

data class TotalUpcomingTransactionsModel(
    val all: BigDecimal?,
    val carte: BigDecimal?,
    val credit: BigDecimal?,
    val prelevement: BigDecimal?,
    val provision: BigDecimal?,
    val tarification: BigDecimal?,
    val virement: BigDecimal?
)
