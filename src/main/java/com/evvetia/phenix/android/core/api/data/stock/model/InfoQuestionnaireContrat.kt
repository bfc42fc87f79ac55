/*
 * Holds the same questionnaire fields as InfoQuestionnaire plus an AccountProxy under "account",
 * all mapped by Moshi through their @Json keys. Every property is nullable and defaults to null.
 */
package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json

data class InfoQuestionnaireContrat(
    @Json(name = "personneTitulaire") val personneTitulaire: String? = null,
    @Json(name = "personneParticipant") val personneParticipant: String? = null,
    @Json(name = "dateQuestionnaire") val dateQuestionnaire: Long? = null,
    @Json(name = "resaisie") val resaisie: Boolean? = null,
    @Json(name = "existence") val existence: Boolean? = null,
    @Json(name = "exempte") val exempte: Boolean? = null,
    @Json(name = "complet") val complet: Boolean? = null,
    @Json(name = "typeGestion") val typeGestion: TypeGestion? = null,
    @Json(name = "account") val account: AccountProxy? = null
) {
    enum class TypeGestion(val value: String) {
        @Json(name = "GESTION_LIBRE")
        LIBRE("GESTION_LIBRE"),

        @Json(name = "GESTION_SOUS_MANDAT")
        SOUS_MANDAT("GESTION_SOUS_MANDAT"),

        @Json(name = "GESTION_CONSEILLEE")
        CONSEILLEE("GESTION_CONSEILLEE")
    }
}
