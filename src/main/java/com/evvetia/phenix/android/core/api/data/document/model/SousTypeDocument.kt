/*
 * Moshi-mapped document subtype: a code, a label and a parent type, each a nullable string
 * defaulting to null.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class SousTypeDocument(
    @Json(name = "codeDoc") val codeDoc: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "typeDocument") val typeDocument: String? = null
)
