/*
 * Moshi model wrapping one optional Destination under the JSON key "destination".
 */
package com.evvetia.phenix.android.core.api.data.virement.model

import com.squareup.moshi.Json

data class Suppression(
    @Json(name = "destination")
    val destination: Destination? = null
)
