/*
 * Decodes a reply wrapping one optional device, null when the key is absent.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class ModifyDeviceJsonResponse(
    @Json(name = "device") val device: DeviceBean? = null
)
