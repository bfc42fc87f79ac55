/*
 * Holds category and hashtag sections, both of type Section, plus an optional currency string.
 */
package com.evvetia.phenix.android.core.api.data.pfm.model

import com.squareup.moshi.Json

data class Budget(
    @Json(name = "categories") val categories: List<Section>? = null,
    @Json(name = "currency") val currency: String? = null,
    @Json(name = "hashtags") val hashtags: List<Section>? = null
)
