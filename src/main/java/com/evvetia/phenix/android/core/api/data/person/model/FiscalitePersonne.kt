package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

/**
 * Information fiscal
 */
data class FiscalitePersonne(

    @Json(name = "codePaysFiscalite")
    val codePaysFiscalite: String? = null,

    @Json(name = "codeResidence")
    val codeResidence: String? = null,

    @Json(name = "paysResidence")
    val paysResidence: String? = null

)
