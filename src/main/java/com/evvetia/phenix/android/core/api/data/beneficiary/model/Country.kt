/*
 * Moshi-mapped country with a code, a label and a SEPA flag, each nullable and defaulting to null.
 */
package com.evvetia.phenix.android.core.api.data.beneficiary.model

import com.squareup.moshi.Json

data class Country(
    @Json(name = "code") val code: String? = null,
    @Json(name = "libelle") val libelle: String? = null,
    @Json(name = "sepa") val sepa: Boolean? = null
)
