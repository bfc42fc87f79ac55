/*
 * Holds five nullable strings read from and written to JSON with Moshi, each under its own `@Json`
 * key. A key missing from the JSON leaves its field at the default `null`.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc.model

import com.squareup.moshi.Json

data class InfoCivilite(
    @Json(name = "autrePrenom")
    val autrePrenom: String? = null,
    @Json(name = "codeIntitule")
    val codeIntitule: String? = null,
    @Json(name = "nom")
    val nom: String? = null,
    @Json(name = "nomPatronymique")
    val nomPatronymique: String? = null,
    @Json(name = "prenom")
    val prenom: String? = null
)
