/*
 * Request body for Moshi that groups a TOTP, device info, access infos and an operation id, each
 * optional and null by default.
 */
package com.evvetia.phenix.android.modules.fed.sensitiveoperation.data.model

import com.evvetia.axolotl.android.common.utils.Device
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only device takes a different JSON name, deviceInfo; with generateAdapter false, no adapter is
 * generated for this class.
 */
@JsonClass(generateAdapter = false)
data class SensitiveOperationRequest(
    @Json(name = "totp") val totp: String? = null,
    @Json(name = "deviceInfo") val device: Device? = null,
    @Json(name = "accessInfos") val accessInfos: AccessInfos? = null,
    @Json(name = "operationId") val operationId: String? = null
)
