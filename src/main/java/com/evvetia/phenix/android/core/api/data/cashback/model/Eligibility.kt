/*
 * Moshi model wrapping one nullable boolean value, which defaults to null.
 */
package com.evvetia.phenix.android.core.api.data.cashback.model

import com.squareup.moshi.Json

data class Eligibility(
    @Json(name = "value")
    val value: Boolean? = null
)
