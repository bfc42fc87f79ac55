/*
 * Moshi model of a labelled channel whose active flag stays null when omitted.
 */
package com.evvetia.phenix.android.core.api.data.profil.model

import com.squareup.moshi.Json

data class Channel(
    @Json(name = "active") val active: Boolean? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "label") val label: String? = null
)
