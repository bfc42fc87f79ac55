/*
 * Moshi-mapped postal address whose three fields are nullable and default to null.
 */
package com.evvetia.phenix.android.core.api.data.credit.model

import com.squareup.moshi.Json

data class Address(
    @Json(name = "line")
    val line: String? = null,
    @Json(name = "cityCode")
    val cityCode: String? = null,
    @Json(name = "city")
    val city: String? = null
)
