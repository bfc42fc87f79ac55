/*
 * Moshi-mapped response holding one person's questionnaire, contract questionnaires both as a flat
 * list and grouped under string keys, and a string-to-string person map.
 */
package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json

/**
 * Every property defaults to null, so readers must handle missing keys.
 */
data class ListeQuestionnaireServiceResponse(

    @Json(name = "indexPerson")
    val indexPerson: String? = null,
    @Json(name = "questionnairePersonne")
    val questionnairePersonne: InfoQuestionnaire? = null,
    @Json(name = "listQuestionnaireContrat")
    val listQuestionnaireContrat: List<InfoQuestionnaireContrat>? = null,
    @Json(name = "listQuestionnaireContratMandatory")
    val listQuestionnaireContratMandatory: Map<String, List<InfoQuestionnaireContrat>>? = null,
    @Json(name = "listPerson")
    val listPerson: Map<String, String>? = null

)
