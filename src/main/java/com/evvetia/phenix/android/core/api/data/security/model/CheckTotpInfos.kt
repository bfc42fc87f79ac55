/*
 * Moshi model for a TOTP check: the code plus client IP, app label and version, OS, media,
 * operation type and user agent, with nested device and access data.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

/**
 * Every field defaults to null, so callers can build an instance with only some fields set.
 */
data class CheckTotpInfos(
    @Json(name = "totp") val totp: String? = null,
    @Json(name = "clientIp") val clientIp: String? = null,
    @Json(name = "libelleAppli") val libelleAppli: String? = null,
    @Json(name = "versionAppli") val versionAppli: String? = null,
    @Json(name = "osClient") val osClient: String? = null,
    @Json(name = "media") val media: String? = null,
    @Json(name = "typeOperation") val typeOperation: String? = null,
    @Json(name = "userAgent") val userAgent: String? = null,
    @Json(name = "device") val device: DeviceInfos? = null,
    @Json(name = "accessInfos") val accessInfos: AccessInfos? = null
)
