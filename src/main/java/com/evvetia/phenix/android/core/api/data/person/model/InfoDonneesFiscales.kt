package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

/**
 * @property codeCritereFiscalite Code fiscal
 * @property codePaysIso Code ISO 2 du pays de domiciliation de la personne
 * @property codeStatutFiscalite Type de code fiscal
 * @property numeroFiscal Numéro fiscal
 */
data class InfoDonneesFiscales(
    @Json(name = "codeCritereFiscalite")
    val codeCritereFiscalite: String? = null,
    @Json(name = "codePaysIso")
    val codePaysIso: String? = null,
    @Json(name = "codeStatutFiscalite")
    val codeStatutFiscalite: String? = null,
    @Json(name = "numeroFiscal")
    val numeroFiscal: String? = null
)
