package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json

/**
 * Request validating a questionnaire
 * @param typeFormulaire [TypeFormulaire]
 * @param saisiesQuestionnaires [List]
 * @param numeroPersonneTitulaire [String]
 * @param numeroContratSouscrit [String]
 * @param verificationQuestionnaire [Boolean]
 */
data class ValiderQuestionnaireServiceRequest(
    @Json(name = "typeFormulaire")
    val typeFormulaire: TypeFormulaire? = null,
    @Json(name = "saisiesQuestionnaires")
    val saisiesQuestionnaires: List<SaisieQuestionnaire>? = null,
    @Json(name = "numeroPersonneTitulaire")
    val numeroPersonneTitulaire: String? = null,
    @Json(name = "numeroContratSouscrit")
    val numeroContratSouscrit: String? = null,
    @Json(name = "verificationQuestionnaire")
    val verificationQuestionnaire: Boolean? = null
) {

    /**
     * Form type of the questionnaire
     * @param value [String]
     */
    enum class TypeFormulaire(val value: String) {
        @Json(name = "QP")
        QP("QP"),

        @Json(name = "QC")
        QC("QC");
    }
}
