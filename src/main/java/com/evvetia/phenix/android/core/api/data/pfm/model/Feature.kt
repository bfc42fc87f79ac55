/*
 * Moshi model of an id with separate applied and value booleans, all nullable.
 */
package com.evvetia.phenix.android.core.api.data.pfm.model

import com.squareup.moshi.Json

data class Feature(

    @Json(name = "applied")
    val applied: Boolean? = null,

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "value")
    val value: Boolean? = null
)
