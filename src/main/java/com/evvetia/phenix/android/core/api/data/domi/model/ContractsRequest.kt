/*
 * Moshi-mapped request body with two optional boolean flags, nohisto and includePart.
 */
package com.evvetia.phenix.android.core.api.data.domi.model

import com.squareup.moshi.Json

data class ContractsRequest(
    @Json(name = "nohisto") val nohisto: Boolean? = null,
    @Json(name = "includePart") val includePart: Boolean? = null
)
