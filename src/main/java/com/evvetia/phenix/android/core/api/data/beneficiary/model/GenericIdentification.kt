/*
 * Moshi model pairing a non-null identification with its scheme name; only the issuer may be null.
 */
package com.evvetia.phenix.android.core.api.data.beneficiary.model

import com.squareup.moshi.Json

data class GenericIdentification(
    @Json(name = "identification") val identification: String,
    @Json(name = "schemeName") val schemeName: String,
    @Json(name = "issuer") val issuer: String? = null
)
