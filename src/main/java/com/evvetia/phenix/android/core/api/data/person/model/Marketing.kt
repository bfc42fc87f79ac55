/*
 * Moshi JSON model with an IP address, a server URL, an opt-in flag and a nested list of
 * Communication objects.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

/**
 * Null defaults let any key be absent, and a missing list stays null rather than empty.
 */
data class Marketing(
    @Json(name = "ipAddress") val ipAddress: String? = null,
    @Json(name = "listMoyCommunication") val listMoyCommunication: List<Communication>? = null,
    @Json(name = "optinRelativesOffers") val optinRelativesOffers: Boolean? = null,
    @Json(name = "serverUrl") val serverUrl: String? = null
)
