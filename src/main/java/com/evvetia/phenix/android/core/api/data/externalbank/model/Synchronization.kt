/*
 * Moshi model of one synchronization entry of a bank, in which every field is a nullable String
 * that defaults to null.
 */
package com.evvetia.phenix.android.core.api.data.externalbank.model

import com.squareup.moshi.Json

data class Synchronization(
    @Json(name = "synchronizationLastSucessDate") val synchronizationLastSucessDate: String? = null,
    @Json(name = "synchronizationStatus") val synchronizationStatus: String? = null,
    @Json(name = "channelId") val channelId: String? = null,
    @Json(name = "type") val type: String? = null,
)
