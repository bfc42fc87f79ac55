/*
 * Wraps an optional string-to-string property map read from the JSON key properties.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

data class Document(
    @Json(name = "properties")
    val properties: Map<String, String>? = null
)
