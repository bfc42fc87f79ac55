package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json

/**
 * Response received on a questionnaire validation
 * @param connaissancesCategorie [List]
 * @param profil [Profil]
 * @param messagesIncoherences [List]
 * @param messagesError [List]
 * @param exchangeId [String]
 */
data class ValiderQuestionnaireServiceResponse(
    @Json(name = "connaissancesCategorie")
    val connaissancesCategorie: List<ConnaissanceCategorie>? = null,
    @Json(name = "profil")
    val profil: Profil? = null,
    @Json(name = "messagesIncoherences")
    val messagesIncoherences: List<Message>? = null,
    @Json(name = "messagesError")
    val messagesError: List<Message>? = null,
    @Json(name = "exchangeId")
    val exchangeId: String? = null
)
