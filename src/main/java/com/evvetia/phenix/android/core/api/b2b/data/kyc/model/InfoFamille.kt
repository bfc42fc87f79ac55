/*
 * Holds two code strings and two integer counts mapped from JSON with Moshi. All four fields are
 * nullable and stay `null` when their keys are absent.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc.model

import com.squareup.moshi.Json

data class InfoFamille(
    @Json(name = "codeRegMatrimonial")
    val codeRegMatrimonial: String? = null,
    @Json(name = "codeSitFamille")
    val codeSitFamille: String? = null,
    @Json(name = "nbEnfants")
    val nbEnfants: Int? = null,
    @Json(name = "nbEnfantsCharge")
    val nbEnfantsCharge: Int? = null
)
