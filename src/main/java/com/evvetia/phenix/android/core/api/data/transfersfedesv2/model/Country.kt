/*
 * Moshi model of a country; a missing JSON key leaves its nullable field null.
 */
package com.evvetia.phenix.android.core.api.data.transfersfedesv2.model

import com.squareup.moshi.Json

data class Country(
    @Json(name = "code") val code: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "sepa") val sepa: Boolean? = null
)
