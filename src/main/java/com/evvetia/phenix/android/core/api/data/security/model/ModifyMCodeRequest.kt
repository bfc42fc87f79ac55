/*
 * Models the JSON body of a request that replaces an old MCode with a new one, optionally with a
 * TOTP and a list of forbidden codes.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class ModifyMCodeRequest(
    @Json(name = "device") val device: DeviceInfos? = null,
    @Json(name = "accessInfos") val accessInfos: AccessInfos? = null,
    @Json(name = "newMCode") val newMCode: String? = null,
    @Json(name = "oldMCode") val oldMCode: String? = null,
    @Json(name = "totp") val totp: String? = null,
    @Json(name = "forbiddenMCodes") val forbiddenMCodes: List<String>? = null
)
