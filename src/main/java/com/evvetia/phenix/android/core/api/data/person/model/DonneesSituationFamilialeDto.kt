/*
 * Carries family-situation data as a Moshi-mapped JSON object; every field is nullable with a null
 * default, so any missing key simply yields null.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

data class DonneesSituationFamilialeDto(
    @Json(name = "codeRegimeMatrimonial")
    val codeRegimeMatrimonial: String? = null,
    @Json(name = "codeRoleFoyer")
    val codeRoleFoyer: String? = null,
    @Json(name = "codeSituationFamiliale")
    val codeSituationFamiliale: String? = null,
    @Json(name = "dateMariage")
    val dateMariage: Long? = null,
    @Json(name = "nombreEnfant")
    val nombreEnfant: Int? = null,
    @Json(name = "nombreEnfantCharge")
    val nombreEnfantCharge: Int? = null
)
