/*
 * Moshi-mapped model of one access history record: authentication type, date as a Long, and media,
 * each nullable and defaulting to null.
 */
package com.evvetia.phenix.android.core.api.data.servau.model

import com.squareup.moshi.Json

data class AccessHistoryItemResponse(
    @Json(name = "accessAuthenticationType") val accessAuthenticationType: String? = null,
    @Json(name = "accessDate") val accessDate: Long? = null,
    @Json(name = "accessMedia") val accessMedia: String? = null
)
