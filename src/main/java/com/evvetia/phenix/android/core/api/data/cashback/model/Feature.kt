/*
 * Moshi model pairing a nullable feature id with a nullable boolean value.
 */
package com.evvetia.phenix.android.core.api.data.cashback.model

import com.squareup.moshi.Json

data class Feature(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "value")
    val value: Boolean? = null
)
