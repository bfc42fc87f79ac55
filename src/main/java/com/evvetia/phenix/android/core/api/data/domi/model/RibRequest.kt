/*
 * Request body with one nullable field, written under the key numeroContratSouscritCrypte.
 */
package com.evvetia.phenix.android.core.api.data.domi.model

import com.squareup.moshi.Json

data class RibRequest(

    @Json(name = "numeroContratSouscritCrypte")
    val numeroContratSouscritCrypte: String? = null
)
