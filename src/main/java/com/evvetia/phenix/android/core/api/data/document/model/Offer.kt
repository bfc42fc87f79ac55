/*
 * Moshi-mapped offer record whose properties all default to null, so keys absent from the JSON
 * stay null.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class Offer(
    @Json(name = "eneId") val eneId: String? = null,
    @Json(name = "eurocompteContractNumber") val eurocompteContractNumber: String? = null,
    @Json(name = "odetDocuments") val odetDocuments: List<OdetTemplate>? = null,
    @Json(name = "personId") val personId: String? = null
)
