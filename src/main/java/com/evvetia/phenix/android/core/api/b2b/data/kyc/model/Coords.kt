/*
 * Holds one JSON entry of three optional strings, each bound by @Json to its key.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc.model

import com.squareup.moshi.Json

data class Coords(
    @Json(name = "codeUsage")
    val codeUsage: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "value")
    val value: String? = null
)
