/*
 * Wraps a single optional integer total, read from JSON through Moshi.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class AdvisorResource(
    @Json(name = "total") val total: Int? = null
)
