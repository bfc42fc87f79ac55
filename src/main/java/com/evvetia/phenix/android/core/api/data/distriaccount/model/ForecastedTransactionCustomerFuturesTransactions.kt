/*
 * Moshi binds one forecasted customer transaction here. Its dates, id and type stay raw strings,
 * and every property defaults to null.
 */
package com.evvetia.phenix.android.core.api.data.distriaccount.model

import com.squareup.moshi.Json

data class ForecastedTransactionCustomerFuturesTransactions(
    @Json(name = "checkNumber") val checkNumber: String? = null,
    @Json(name = "creationDate") val creationDate: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "lastCheckedDate") val lastCheckedDate: String? = null,
    @Json(name = "type") val type: String? = null
)
