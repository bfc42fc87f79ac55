/*
 * Moshi-mapped country with code, name and a nullable sepa flag, all defaulting to null.
 */
package com.evvetia.phenix.android.core.api.data.virement.model

import com.squareup.moshi.Json

data class Country(
    @Json(name = "code") val code: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "sepa") val sepa: Boolean? = null
)
