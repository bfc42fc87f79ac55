/*
 * Moshi request body combining a DeviceInfos and an AccessInfos object; either defaults to null.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class ReinitMCodeRequest(
    @Json(name = "device")
    val device: DeviceInfos? = null,
    @Json(name = "accessInfos")
    val accessInfos: AccessInfos? = null
)
