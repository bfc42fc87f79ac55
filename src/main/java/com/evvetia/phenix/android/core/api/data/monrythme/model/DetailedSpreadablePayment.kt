/*
 * Moshi model of one spreadable payment fetched by id, with its spreadings. Every field is
 * nullable, and date stays a raw Long.
 */
package com.evvetia.phenix.android.core.api.data.monrythme.model

import com.squareup.moshi.Json

import java.math.BigDecimal

data class DetailedSpreadablePayment(
    @Json(name = "amount") val amount: BigDecimal? = null,
    @Json(name = "contractId") val contractId: String? = null,
    @Json(name = "date") val date: Long? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "spreadings") val spreadings: List<Spreading>? = null
)
