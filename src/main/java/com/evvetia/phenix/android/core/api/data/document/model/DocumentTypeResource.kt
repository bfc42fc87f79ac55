/*
 * Moshi model of a document type; every property is nullable, and displayPriority is held as text.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class DocumentTypeResource(
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "displayPriority")
    val displayPriority: String? = null,
    @Json(name = "label")
    val label: String? = null
)
