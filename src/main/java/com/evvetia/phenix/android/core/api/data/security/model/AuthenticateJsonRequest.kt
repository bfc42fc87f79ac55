/*
 * Moshi request body for authentication, carrying access code, secret, efs, si, an authentication
 * method and a fingerprint, all optional strings or enum.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class AuthenticateJsonRequest(
    @Json(name = "accessCode")
    val accessCode: String? = null,

    @Json(name = "secret")
    val secret: String? = null,

    @Json(name = "efs")
    val efs: String? = null,

    @Json(name = "si")
    val si: String? = null,

    @Json(name = "authenticationMethod")
    val authenticationMethod: AuthenticationMethod? = null,

    @Json(name = "fingerprint")
    val fingerprint: String? = null
) {
    /**
     * XCANAL is the only constant, so Moshi's standard enum adapter rejects any other method
     * string when decoding.
     */
    enum class AuthenticationMethod(val value: String) {
        @Json(name = "XCANAL")
        XCANAL("XCANAL")
    }
}
