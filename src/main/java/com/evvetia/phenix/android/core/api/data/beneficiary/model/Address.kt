/*
 * Holds a postal address decoded by Moshi, where each property reads the JSON key named in its
 * @Json annotation and stays null when absent.
 */
package com.evvetia.phenix.android.core.api.data.beneficiary.model

import com.squareup.moshi.Json

data class Address(
    @Json(name = "additionalLabel")
    val additionalLabel: String? = null,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "country")
    val country: Country? = null,
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "postalcode")
    val postalcode: String? = null
)
