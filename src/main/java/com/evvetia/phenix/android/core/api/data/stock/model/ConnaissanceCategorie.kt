/*
 * Moshi model pairing a category code and label with two nullable Boolean flags and a
 * nomFicheBourse string.
 */
package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json

data class ConnaissanceCategorie(
    @Json(name = "codeCategorie")
    val codeCategorie: String? = null,
    @Json(name = "libelleCategorie")
    val libelleCategorie: String? = null,
    @Json(name = "connaissanceTypeInstrument")
    val connaissanceTypeInstrument: Boolean? = null,
    @Json(name = "experienceTypeInstrument")
    val experienceTypeInstrument: Boolean? = null,
    @Json(name = "nomFicheBourse")
    val nomFicheBourse: String? = null
)
