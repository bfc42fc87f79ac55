/*
 * Moshi binds a document type's code, label and displayPriority, each a nullable String defaulting
 * to null.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class DocumentType(
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "displayPriority")
    val displayPriority: String? = null,
    @Json(name = "label")
    val label: String? = null
)
