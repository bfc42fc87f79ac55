/*
 * Moshi model of an error body carrying nullable code and erreur strings.
 */
package com.evvetia.phenix.android.core.api.data.virement.model

import com.squareup.moshi.Json

data class Erreur300(
    @Json(name = "code")
    val code: String? = null,

    @Json(name = "erreur")
    val erreur: String? = null
)
