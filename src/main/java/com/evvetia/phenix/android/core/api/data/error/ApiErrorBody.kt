/*
 * Moshi-mapped error payload in which every field is nullable, so a missing JSON key decodes to
 * null.
 */
package com.evvetia.phenix.android.core.api.data.error

import com.squareup.moshi.Json

data class ApiErrorBody(
    @Json(name = "code") val code: Int?,
    @Json(name = "message") val message: String?,
    @Json(name = "functionalCode") val functionalCode: String?,
    @Json(name = "date") val date: String?,
)
