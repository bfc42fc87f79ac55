/*
 * Immutable Moshi-mapped record of six nullable string fields, nested in Infos under the
 * infoProfession key.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc.model

import com.squareup.moshi.Json

data class InfoProfession(
    @Json(name = "codeInseeCSP")
    val codeInseeCSP: String? = null,
    @Json(name = "codeProfession")
    val codeProfession: String? = null,
    @Json(name = "codeSectActPse")
    val codeSectActPse: String? = null,
    @Json(name = "codeStatutSocial")
    val codeStatutSocial: String? = null,
    @Json(name = "idExterne")
    val idExterne: String? = null,
    @Json(name = "libProfession")
    val libProfession: String? = null
)
