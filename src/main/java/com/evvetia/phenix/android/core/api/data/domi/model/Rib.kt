/*
 * Bank account details that Moshi maps from JSON; a key missing from the JSON leaves its field
 * null.
 */
package com.evvetia.phenix.android.core.api.data.domi.model

import com.squareup.moshi.Json

data class Rib(

    @Json(name = "iban")
    val iban: String? = null,

    @Json(name = "rib")
    val rib: String? = null,

    @Json(name = "libelleTitulaire")
    val libelleTitulaire: String? = null,

    @Json(name = "bic")
    val bic: String? = null
)
