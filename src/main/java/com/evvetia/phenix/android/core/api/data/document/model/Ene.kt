/*
 * Moshi model carrying only an optional id, null when not supplied.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class Ene(
    @Json(name = "id")
    val id: String? = null
)
