/*
 * IBAN and BIC of an account, each nullable and null when the JSON omits it.
 */
package com.evvetia.phenix.android.core.api.data.externalaccount.model

import com.squareup.moshi.Json

data class IbanBic(

    @Json(name = "bic")
    val bic: String? = null,

    @Json(name = "iban")
    val iban: String? = null
)
