/*
 * Moshi binds seven same-named JSON keys to nullable strings here, so codes and their libelle
 * labels both arrive as text.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

/**
 * Every field defaults to null, so a partial JSON object still decodes; numFiscObligatoire and
 * paysSignataire stay raw strings.
 */
data class PaysFiscaliteDTO1(

    @Json(name = "codeCritere")
    val codeCritere: String? = null,
    @Json(name = "codePaysFiscalite")
    val codePaysFiscalite: String? = null,
    @Json(name = "codeStatut")
    val codeStatut: String? = null,
    @Json(name = "libelleCritere")
    val libelleCritere: String? = null,
    @Json(name = "libellePaysFiscalite")
    val libellePaysFiscalite: String? = null,
    @Json(name = "numFiscObligatoire")
    val numFiscObligatoire: String? = null,
    @Json(name = "paysSignataire")
    val paysSignataire: String? = null
)
