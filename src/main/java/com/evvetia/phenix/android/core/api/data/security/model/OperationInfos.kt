/*
 * Groups operation data for JSON exchange: an encoded operation with its digest and signature, an
 * operation id, device and access details, and a secuChannel value.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class OperationInfos(
    @Json(name = "encodeOperation") val encodeOperation: String? = null,
    @Json(name = "digest") val digest: String? = null,
    @Json(name = "operationId") val operationId: String? = null,
    @Json(name = "device") val device: DeviceInfos? = null,
    @Json(name = "accessInfos") val accessInfos: AccessInfos? = null,
    @Json(name = "secuChannel") val secuChannel: String? = null,
    @Json(name = "signature") val signature: String? = null
)
