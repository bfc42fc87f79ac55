/*
 * Pairs a type string with an optional list of SousTypeDocument; both are null when absent.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class TypeDocument(
    @Json(name = "subtypes")
    val subtypes: List<SousTypeDocument>? = null,
    @Json(name = "type")
    val type: String? = null
)
