/*
 * Moshi model of an OIDC token response, mapping snake_case JSON keys to fields that default to
 * null when absent.
 */
package com.evvetia.phenix.android.core.api.data.oidc.model

import com.squareup.moshi.Json

data class TokenResponse(
    @Json(name = "access_token")
    val accessToken: String? = null,
    @Json(name = "token_type")
    val tokenType: String? = null,
    @Json(name = "id_token")
    val idToken: String? = null,
    @Json(name = "device_secret")
    val deviceSecret: String? = null
)
