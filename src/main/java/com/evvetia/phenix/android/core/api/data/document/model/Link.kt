/*
 * Holds one hypermedia link decoded by Moshi: its target href, relation, title and related
 * attributes.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

/**
 * All properties default to null, so missing keys decode as null.
 */
data class Link(
        @Json(name = "deprecation") val deprecation: String? = null,
        @Json(name = "href") val href: String? = null,
        @Json(name = "hreflang") val hreflang: String? = null,
        @Json(name = "media") val media: String? = null,
        @Json(name = "rel") val rel: String? = null,
        @Json(name = "templated") val templated: Boolean? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "type") val type: String? = null
)
