/*
 * Moshi-mapped photo entry; rank and type stay null when absent from the JSON.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class Photo(
    @Json(name = "rank") val rank: Int? = null,
    @Json(name = "type") val type: String? = null
)
