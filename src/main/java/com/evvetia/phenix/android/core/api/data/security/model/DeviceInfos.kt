/*
 * Holds a smaller set of device fields mapped to JSON through Moshi, each nullable and null by
 * default.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

/**
 * Here biometryActivation is a String, unlike the Boolean of the same name in DeviceBean.
 */
data class DeviceInfos (

    @Json(name = "name") val name: String? = null,
    @Json(name = "serialNumber") val serialNumber: String? = null,
    @Json(name = "vendor") val vendor: String? = null,
    @Json(name = "model") val model: String? = null,
    @Json(name = "biometryActivation") val biometryActivation: String? = null
)
