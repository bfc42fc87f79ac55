/*
 * Holds two nullable Boolean flags, geoAlerting and geoBlocking, each mapped to the JSON key of
 * the same name.
 */
package com.evvetia.phenix.android.core.api.data.card.model

import com.squareup.moshi.Json

data class GeoData(
    @Json(name = "geoAlerting")
    val geoAlerting: Boolean? = null,
    @Json(name = "geoBlocking")
    val geoBlocking: Boolean? = null
)
