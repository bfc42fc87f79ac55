/*
 * Holds an amount and its currency, both null when not given.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.card.common.domain

import java.math.BigDecimal

data class TransactionsAccumulationModel(
    val amount: BigDecimal? = null,
    val currency: String? = null
)
