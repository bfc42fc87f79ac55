/*
 * Moshi maps each property of this device record to a JSON key of the same name, set explicitly
 * with @Json so each key stays fixed even if a property is renamed.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so an instance can be built with any subset of
 * fields set.
 */
data class DeviceBean (

    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "serialNumber") val serialNumber: String? = null,
    @Json(name = "vendor") val vendor: String? = null,
    @Json(name = "model") val model: String? = null,
    @Json(name = "biometryActivation") val biometryActivation: Boolean? = null,
    @Json(name = "modificationDate") val modificationDate: Int? = null,
    @Json(name = "imei") val imei: String? = null,
    @Json(name = "macAddress") val macAddress: String? = null,
    @Json(name = "phoneNumber") val phoneNumber: String? = null,
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "media") val media: String? = null
)
