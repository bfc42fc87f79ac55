/*
 * Moshi-mapped request body; the device property uses the JSON key "device", while the response
 * model uses "deviceInfos".
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class ValidatePublicKeyJsonRequest(
    @Json(name = "accessInfos") val accessInfos: AccessInfos? = null,
    @Json(name = "device") val device: DeviceInfos? = null,
    @Json(name = "validationCode") val validationCode: String? = null
)
