/*
 * Moshi-mapped pair of optional strings, codeProfil and noPersonne, nested inside InfosProfile.
 */
package com.evvetia.phenix.android.core.api.data.domi.model

import com.squareup.moshi.Json

data class ProfilHabilitationProxy(
    @Json(name = "codeProfil") val codeProfil: String? = null,
    @Json(name = "noPersonne") val noPersonne: String? = null
)
