/*
 * Response mapped by Moshi that holds only an optional pathId string, which is null by default.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class TriggerCrossCanalResponse(
    @Json(name = "pathId") val pathId: String? = null,
)
