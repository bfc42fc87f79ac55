/*
 * Moshi model of a publication's read and acknowledged flags for a channel and space, plus its
 * targeted customers; any field may be null.
 */
package com.evvetia.phenix.android.core.api.data.publication.model

import com.squareup.moshi.Json

data class Status(
    @Json(name = "channel") val channel: String? = null,
    @Json(name = "isAcknowledged") val isAcknowledged: Boolean? = null,
    @Json(name = "isRead") val isRead: Boolean? = null,
    @Json(name = "space") val space: String? = null,
    @Json(name = "targetedCustomers") val targetedCustomers: List<TargetedCustomers>? = null
)
