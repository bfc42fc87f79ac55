/*
 * Moshi model for the life part of a LifeInsurance, with amounts kept as strings.
 */
package com.evvetia.phenix.android.core.api.b2b.data.savings.model

import com.squareup.moshi.Json

data class LifeContract(
    @Json(name = "advances")
    val advances: String? = null,
    @Json(name = "constitutedCapital")
    val constitutedCapital: String? = null
)
