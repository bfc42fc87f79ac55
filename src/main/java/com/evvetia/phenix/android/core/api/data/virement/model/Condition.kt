/*
 * Pairs a destination with periods, where the list and each entry may be null.
 */
package com.evvetia.phenix.android.core.api.data.virement.model

import com.squareup.moshi.Json

data class Condition(
    @Json(name = "destination") val destination: Destination? = null,
    @Json(name = "periodes") val periodes: List<Periode?>? = null
)
