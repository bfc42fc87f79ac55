/*
 * Maps three nullable strings to JSON keys of the same names with Moshi. Any absent key leaves its
 * field `null`.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc.model

import com.squareup.moshi.Json

data class InfoFiscalite(
    @Json(name = "codePaysFiscalite")
    val codePaysFiscalite: String? = null,
    @Json(name = "codeResidence")
    val codeResidence: String? = null,
    @Json(name = "paysResidence")
    val paysResidence: String? = null
)
