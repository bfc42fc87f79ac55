/*
 * Moshi maps this data class from JSON: exchange identifier, federation, state and Link entries,
 * each nullable with a null default.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class ExchangeResource(
    @Json(name = "exchangeId") val exchangeId: String? = null,
    @Json(name = "federation") val federation: String? = null,
    @Json(name = "links") val links: List<Link>? = null,
    @Json(name = "state") val state: String? = null
)
