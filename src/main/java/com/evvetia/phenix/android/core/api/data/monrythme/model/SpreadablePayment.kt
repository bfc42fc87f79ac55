package com.evvetia.phenix.android.core.api.data.monrythme.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * A card payment that can be spread. Every field is nullable with a null default.
 */
data class SpreadablePayment(
    @Json(name = "amount") val amount: BigDecimal? = null,
    @Json(name = "contractId") val contractId: String? = null,
    @Json(name = "date") val date: Long? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "label") val label: String? = null
)
