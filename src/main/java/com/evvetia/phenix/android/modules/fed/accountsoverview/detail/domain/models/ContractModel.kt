/*
 * Holds one contract's label, state, amounts and rate. BigDecimal equality counts scale, so 1.0
 * and 1.00 make two models unequal.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.models

import java.math.BigDecimal

data class ContractModel(
    val id: String?,
    val accountLabel: String?,
    val amountGranted: BigDecimal?,
    val availableAmount: BigDecimal?,
    val state: String?,
    val usedAmount: BigDecimal?,
    val interestRate: BigDecimal?
)
