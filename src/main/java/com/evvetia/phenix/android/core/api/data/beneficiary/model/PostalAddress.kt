/*
 * Moshi address model with a non-null list of address lines and a country string.
 */
package com.evvetia.phenix.android.core.api.data.beneficiary.model

import com.squareup.moshi.Json

data class PostalAddress(
    @Json(name = "addressLine") val addressLine: List<String>,
    @Json(name = "country") val country: String
)
