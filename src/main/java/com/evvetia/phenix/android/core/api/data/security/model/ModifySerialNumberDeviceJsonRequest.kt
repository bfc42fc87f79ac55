/*
 * Describes the JSON payload for changing a device serial number; every field is nullable, so any
 * key may be absent.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class ModifySerialNumberDeviceJsonRequest(
    @Json(name = "device") val device: DeviceBean? = null,
    @Json(name = "efs") val efs: String? = null,
    @Json(name = "si") val si: String? = null,
    @Json(name = "codeAcces") val codeAcces: String? = null,
    @Json(name = "serialNumber") val serialNumber: String? = null
)
