/*
 * Wraps one nullable numeroPersonne string as a single-key JSON object for Moshi.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

data class MajNumeroPersonne(
    @Json(name = "numeroPersonne") val numeroPersonne: String? = null
)
