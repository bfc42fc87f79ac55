/*
 * Maps a JSON object with optional id and value strings through Moshi.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class AdditionalDataResource(
    @Json(name = "id") val id: String? = null,
    @Json(name = "value") val value: String? = null
)
