/*
 * Moshi JSON model with nullable code and libelle strings, both defaulting to null.
 */
package com.evvetia.phenix.android.core.api.data.virement.model

import com.squareup.moshi.Json

data class Devise(
    @Json(name = "code")
    val code: String? = null,

    @Json(name = "libelle")
    val libelle: String? = null
)
