/*
 * Moshi model of an error body with numeric type and code plus a message, each nullable.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class ApiException(
    @Json(name = "type")
    val type: Int? = null,
    @Json(name = "code")
    val code: Int? = null,
    @Json(name = "message")
    val message: String? = null,
)
