/*
 * Five optional string codes that Moshi reads from and writes to JSON, each property bound to the
 * key of the same name.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

/**
 * Every property defaults to null, so a JSON object without a key still yields an instance.
 */
data class InfosPaysFiscalite(
    @Json(name = "codeCritereFiscalite") val codeCritereFiscalite: String? = null,
    @Json(name = "codePays") val codePays: String? = null,
    @Json(name = "codePaysIso") val codePaysIso: String? = null,
    @Json(name = "codeStatutFiscalite") val codeStatutFiscalite: String? = null,
    @Json(name = "numeroFiscal") val numeroFiscal: String? = null
)
