/*
 * Moshi-mapped request body carrying an optional numeroContrat string.
 */
package com.evvetia.phenix.android.core.api.data.domi.model

import com.squareup.moshi.Json

data class PdfRequest(
    @Json(name = "numeroContrat") val numeroContrat: String? = null
)
