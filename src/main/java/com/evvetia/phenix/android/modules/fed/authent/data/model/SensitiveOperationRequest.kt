/*
 * Request body for a sensitive operation, serialized by Moshi under the JSON names totp,
 * deviceInfo, accessInfos and operationId; every field is nullable and defaults to null.
 */
package com.evvetia.phenix.android.modules.fed.authent.data.model

import com.evvetia.axolotl.android.common.utils.Device
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
data class SensitiveOperationRequest(
    @Json(name = "totp") val totp: String? = null,
    @Json(name = "deviceInfo") val device: Device? = null,
    @Json(name = "accessInfos") val accessInfos: AuthentModel? = null,
    @Json(name = "operationId") val operationId: String? = null
)
