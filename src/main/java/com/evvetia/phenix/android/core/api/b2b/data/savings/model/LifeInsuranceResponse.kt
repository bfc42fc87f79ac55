/*
 * Moshi maps this JSON payload: optional life insurance details and two optional flags.
 */
package com.evvetia.phenix.android.core.api.b2b.data.savings.model

import com.squareup.moshi.Json

/**
 * Every field defaults to null, so absent JSON keys leave it null.
 */
data class LifeInsuranceResponse(
    @Json(name = "lifeInsuranceDetails") val lifeInsuranceDetails: LifeInsurance? = null,
    @Json(name = "unavailable") val unavailable: Boolean? = null,
    @Json(name = "undisplayable") val undisplayable: Boolean? = null
)
