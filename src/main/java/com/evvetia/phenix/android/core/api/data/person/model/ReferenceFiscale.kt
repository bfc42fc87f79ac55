/*
 * Moshi JSON model with three optional strings of a fiscal reference; any key the payload omits
 * stays null.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

data class ReferenceFiscale(

    @Json(name = "codeTypeEtranger")
    val codeTypeEtranger: String? = null,

    @Json(name = "identifiantFiscal")
    val identifiantFiscal: String? = null,

    @Json(name = "indPaysPrincipal")
    val indPaysPrincipal: String? = null
)
