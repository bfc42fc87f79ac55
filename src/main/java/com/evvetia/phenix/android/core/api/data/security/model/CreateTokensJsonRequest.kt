/*
 * Moshi request body for obtaining tokens, bundling access and device details, a password, an
 * authentication method, a session id and app and OS labels; every field defaults to null.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class CreateTokensJsonRequest(

    @Json(name = "accessInfos") val accessInfos: AccessInfos? = null,
    @Json(name = "deviceInfos") val deviceInfos: DeviceInfos? = null,
    @Json(name = "password") val password: String? = null,
    @Json(name = "authenticationMethod") val authenticationMethod: AuthenticationMethod? = null,
    @Json(name = "sessionId") val sessionId: String? = null,
    @Json(name = "libelleAppli") val libelleAppli: String? = null,
    @Json(name = "versionAppli") val versionAppli: String? = null,
    @Json(name = "osClient") val osClient: String? = null


) {

    enum class AuthenticationMethod(val value: String) {
        @Json(name = "OATH_SECRET")
        SECRET("OATH_SECRET"),
        @Json(name = "OATH_BIOMETRY")
        BIOMETRY("OATH_BIOMETRY");
    }

}
