/*
 * Moshi fills DocumentInfo from JSON by the @Json key names; each field is a nullable String
 * defaulting to null.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class DocumentInfo(
    @Json(name = "documentIdIndex")
    val documentIdIndex: String? = null,
    @Json(name = "documentType")
    val documentType: String? = null,
    @Json(name = "efs")
    val efs: String? = null,
    @Json(name = "state")
    val state: String? = null
)
