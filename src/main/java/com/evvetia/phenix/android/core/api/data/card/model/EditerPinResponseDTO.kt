/*
 * Response model for PIN editing that holds three nullable strings, jeton, signature and
 * versionAPI, each bound by Moshi to the JSON key of the same name.
 */
package com.evvetia.phenix.android.core.api.data.card.model

import com.squareup.moshi.Json

data class EditerPinResponseDTO(
    @Json(name = "jeton")
    val jeton: String? = null,
    @Json(name = "signature")
    val signature: String? = null,
    @Json(name = "versionAPI")
    val versionAPI: String? = null
)
