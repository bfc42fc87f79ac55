/*
 * Carries birth data read from JSON: commune, department, nationality and country codes as
 * strings, a birth date as a Long, and a foreign city name, every field optional and null by
 * default.
 */
package com.evvetia.phenix.android.core.api.data.profil.model

import com.squareup.moshi.Json

data class InfoNaissance(
    @Json(name = "codeInseeComm")
    val codeInseeComm: String? = null,
    @Json(name = "codeInseeDept")
    val codeInseeDept: String? = null,
    @Json(name = "codeIsoNationalite")
    val codeIsoNationalite: String? = null,
    @Json(name = "codeNationalite")
    val codeNationalite: String? = null,
    @Json(name = "codeOscePays")
    val codeOscePays: String? = null,
    @Json(name = "dateNaiss")
    val dateNaiss: Long? = null,
    @Json(name = "villeNaissEtranger")
    val villeNaissEtranger: String? = null
)
