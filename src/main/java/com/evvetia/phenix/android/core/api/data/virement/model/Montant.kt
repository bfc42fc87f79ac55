/*
 * Moshi model that keeps valeur and devise as nullable strings, not as numbers.
 */
package com.evvetia.phenix.android.core.api.data.virement.model

import com.squareup.moshi.Json

data class Montant(

    @Json(name = "valeur")
    val valeur: String? = null,

    @Json(name = "devise")
    val devise: String? = null
)
