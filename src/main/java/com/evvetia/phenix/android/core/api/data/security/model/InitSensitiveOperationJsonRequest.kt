/*
 * Request body that Moshi encodes to start a sensitive operation. It carries access and device
 * details plus the target URL, HTTP method, media and user data as strings, all defaulting to
 * null.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class InitSensitiveOperationJsonRequest(
    @Json(name = "accessInfos") val accessInfos: AccessInfos? = null,
    @Json(name = "device") val device: DeviceInfos? = null,
    @Json(name = "targetURL") val targetURL: String? = null,
    @Json(name = "httpMethod") val httpMethod: String? = null,
    @Json(name = "media") val media: String? = null,
    @Json(name = "userData") val userData: String? = null
)
