/*
 * Moshi model of a code and libelle string pair, both nullable.
 */
package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json

data class Message(

    @Json(name = "code")
    val code: String? = null,
    @Json(name = "libelle")
    val libelle: String? = null

)
