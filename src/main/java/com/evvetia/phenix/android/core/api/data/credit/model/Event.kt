/*
 * Moshi model of a credit event, where each field stays null when its JSON key is missing.
 */
package com.evvetia.phenix.android.core.api.data.credit.model

import com.squareup.moshi.Json

data class Event(
    @Json(name = "date")
    val date: Long? = null,

    @Json(name = "type")
    val type: String? = null,

    @Json(name = "description")
    val description: String? = null,
)
