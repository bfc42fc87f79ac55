package com.evvetia.phenix.android.core.api.data.cardspart.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Holds the accumulation amount of the transactions.
 *
 * @property amount Accumulated amount of the transactions.
 * @property currency Currency of the accumulated amount.
 */
data class TransactionsAccumulation(
    @Json(name = "amount") val amount: BigDecimal? = null,
    @Json(name = "currency") val currency: String? = null
)
