package com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.models

import java.math.BigDecimal

/**
 * One interest rate tier of a saving account, for balances between minAmount and maxAmount.
 */
data class SavingRateModel(
    val minAmount: BigDecimal?,
    val maxAmount: BigDecimal?,
    val rate: BigDecimal?
)
