/*
 * Carries a person's situation codes, each read through Moshi from the JSON key of the same name.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

/**
 * All seven fields are nullable and default to null, so an absent key leaves null.
 */
data class SituationPersonnePhysique(
    @Json(name = "codeCategorieEmploiIARD") val codeCategorieEmploiIARD: String? = null,
    @Json(name = "codeInseeCSP") val codeInseeCSP: String? = null,
    @Json(name = "codeProfession") val codeProfession: String? = null,
    @Json(name = "codeSecteurActivite") val codeSecteurActivite: String? = null,
    @Json(name = "codeSituationFamiliale") val codeSituationFamiliale: String? = null,
    @Json(name = "codeSituationLogement") val codeSituationLogement: String? = null,
    @Json(name = "codeStatutSocial") val codeStatutSocial: String? = null
)
