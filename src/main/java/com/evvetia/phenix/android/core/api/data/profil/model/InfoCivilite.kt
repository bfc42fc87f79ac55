/*
 * Holds a person's naming fields as nullable strings, which Moshi maps from JSON keys identical to
 * the property names.
 */
package com.evvetia.phenix.android.core.api.data.profil.model

import com.squareup.moshi.Json

/**
 * Each property defaults to null, so an instance can be built with only the fields at hand.
 */
data class InfoCivilite(
    @Json(name = "autrePrenom") val autrePrenom: String? = null,
    @Json(name = "codeIntitule") val codeIntitule: String? = null,
    @Json(name = "libelleCourtIntitule") val libelleCourtIntitule: String? = null,
    @Json(name = "libelleLongIntitule") val libelleLongIntitule: String? = null,
    @Json(name = "nom") val nom: String? = null,
    @Json(name = "nomPatronymique") val nomPatronymique: String? = null,
    @Json(name = "prenom") val prenom: String? = null
)
