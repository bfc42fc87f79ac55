/*
 * Request body mapped by Moshi whose fields all default to null; the property deviceInfos is
 * written under the JSON key "device", so renaming it in Kotlin leaves the wire name unchanged.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class UpdateDeviceJsonRequest(
    @Json(name = "accessInfos") val accessInfos: AccessInfos? = null,
    @Json(name = "device") val deviceInfos: DeviceInfos? = null,
    @Json(name = "biometrySecret") val biometrySecret: String? = null,
    @Json(name = "totp") val totp: String? = null,
)
