/*
 * Moshi model of a PDF entry with optional file name, URL and document type fields.
 */
package com.evvetia.phenix.android.core.api.data.domi.model

import com.squareup.moshi.Json

data class SynthesePdf(
    @Json(name = "nomFichier")
    val nomFichier: String? = null,

    @Json(name = "url")
    val url: String? = null,

    @Json(name = "typeDocument")
    val typeDocument: String? = null
)
