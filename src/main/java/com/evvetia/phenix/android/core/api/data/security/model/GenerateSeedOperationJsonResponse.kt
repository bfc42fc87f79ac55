/*
 * Moshi response model exposing seedOperation as a string, null by default.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class GenerateSeedOperationJsonResponse(
    @Json(name = "seedOperation")
    val seedOperation: String? = null,
)
