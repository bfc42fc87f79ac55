/*
 * Moshi-mapped request body; each @Json name fixes the JSON key, so renaming a property never
 * changes what is sent.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class ValidateOtpJsonRequest(
    @Json(name = "otp") val otp: String? = null,
    @Json(name = "typeMedia") val typeMedia: String? = null,
    @Json(name = "operationId") val operationId: String? = null
)
