/*
 * Moshi model for the contingency part of a LifeInsurance; capitals and the term date arrive as
 * strings, and any absent key stays null.
 */
package com.evvetia.phenix.android.core.api.b2b.data.savings.model

import com.squareup.moshi.Json

data class ContingencyContract(
    @Json(name = "deathCapital")
    val deathCapital: String? = null,
    @Json(name = "lifeCapital")
    val lifeCapital: String? = null,
    @Json(name = "termCapital")
    val termCapital: String? = null,
    @Json(name = "termDate")
    val termDate: String? = null
)
