/*
 * Moshi decodes a participant's id and name from JSON into this class.
 */
package com.evvetia.phenix.android.core.api.data.monrythme.model

import com.squareup.moshi.Json

/**
 * Missing keys stay null.
 */
data class Participant(

    @Json(name = "firstName")
    val firstName: String? = null,

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "lastName")
    val lastName: String? = null
)
