/*
 * Moshi request with the same codeAcces, efs and si strings as the enrolled-devices request, plus
 * a DeviceInfos object.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class GetEnrollmentStatusJsonRequest(
    @Json(name = "codeAcces")
    val codeAcces: String? = null,

    @Json(name = "efs")
    val efs: String? = null,

    @Json(name = "si")
    val si: String? = null,

    @Json(name = "device")
    val device: DeviceInfos? = null,
)
