/*
 * Maps a telephone entry from JSON through Moshi, with every field nullable and defaulting to
 * null.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

/**
 * Both indicators here are Boolean, unlike the String indicator in Structure.
 */
data class TelephoneDto(
    @Json(name = "codeTypeMateriel") val codeTypeMateriel: String? = null,
    @Json(name = "codeUsage") val codeUsage: String? = null,
    @Json(name = "indicateurEtranger") val indicateurEtranger: Boolean? = null,
    @Json(name = "indicateurPrivilegie") val indicateurPrivilegie: Boolean? = null,
    @Json(name = "numeroTelephone") val numeroTelephone: String? = null
)
