/*
 * Carries an optional phone number read from a person lookup response.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class GetPersonJsonResponse(
    @Json(name = "phoneNumber") val phoneNumber: String? = null
)
