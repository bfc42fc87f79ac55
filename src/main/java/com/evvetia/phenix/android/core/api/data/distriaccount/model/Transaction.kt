package com.evvetia.phenix.android.core.api.data.distriaccount.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * A recorded transaction of an account. Every field is nullable with a null default; the date
 * stays the raw string received.
 */
data class Transaction(

    @Json(name = "id") val id: String? = null,

    @Json(name = "label") val label: String? = null,

    @Json(name = "longLabel") val longLabel: String? = null,

    @Json(name = "currency") val currency: String? = null,

    @Json(name = "amount") val amount: BigDecimal? = null,

    @Json(name = "transactionDate") val transactionDate: String? = null
)
