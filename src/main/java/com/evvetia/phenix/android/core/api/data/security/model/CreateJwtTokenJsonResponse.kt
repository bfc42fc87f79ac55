/*
 * Moshi response holding the JWT read from the snake_case "jwt_token" key, or null when it is
 * absent.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class CreateJwtTokenJsonResponse(
    @Json(name = "jwt_token") val jwtToken: String? = null
)
