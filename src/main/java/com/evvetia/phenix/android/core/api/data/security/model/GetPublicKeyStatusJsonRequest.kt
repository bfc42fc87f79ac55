/*
 * Request body for a public key status check; the access details and the device details may each
 * be null.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class GetPublicKeyStatusJsonRequest(
    @Json(name = "accessInfos") val accessInfos: AccessInfos? = null,
    @Json(name = "deviceInfos") val deviceInfos: DeviceInfos? = null
)
