/*
 * Label and value pair read by Moshi; both are non-null Strings without defaults.
 */
package com.evvetia.phenix.android.core.api.data.transfersfedesv2.model

import com.squareup.moshi.Json

data class Parameter(
    @Json(name = "label") val label: String,
    @Json(name = "value") val value: String
)
