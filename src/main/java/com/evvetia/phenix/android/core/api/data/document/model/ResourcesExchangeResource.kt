/*
 * Moshi wrapper for an ExchangeResource list plus links; either may be null.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class ResourcesExchangeResource(
    @Json(name = "content") val content: List<ExchangeResource>? = null,
    @Json(name = "links") val links: List<Link>? = null
)
