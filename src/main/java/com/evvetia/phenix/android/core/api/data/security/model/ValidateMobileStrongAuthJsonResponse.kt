/*
 * Moshi-mapped response body whose fields all default to null, so a key missing from the JSON
 * leaves that field null.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class ValidateMobileStrongAuthJsonResponse(
    @Json(name = "accessInfos") val accessInfos: AccessInfos? = null,
    @Json(name = "deviceInfos") val deviceInfos: DeviceInfos? = null,
    @Json(name = "operation") val operation: String? = null
)
