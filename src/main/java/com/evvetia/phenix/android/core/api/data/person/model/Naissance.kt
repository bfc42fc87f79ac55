/*
 * Moshi JSON model of five optional strings, each bound by @Json to the key with its own name.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

/**
 * Each property defaults to null, so absent keys stay null, and data-class equality compares all
 * five values.
 */
data class Naissance(
    @Json(name = "codeInseeCommNaissance") val codeInseeCommNaissance: String? = null,
    @Json(name = "codeInseeDeptNaissance") val codeInseeDeptNaissance: String? = null,
    @Json(name = "codeOscePaysNaissance") val codeOscePaysNaissance: String? = null,
    @Json(name = "libelleVilleNaissanceEtranger") val libelleVilleNaissanceEtranger: String? = null,
    @Json(name = "nomPatronymique") val nomPatronymique: String? = null
)
