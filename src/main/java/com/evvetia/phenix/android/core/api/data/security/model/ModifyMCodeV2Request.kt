/*
 * Holds an MCode change request that nests its TOTP check in one object and ties the change to an
 * operation id.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class ModifyMCodeV2Request(
    @Json(name = "checkTotpInfos") val checkTotpInfos: CheckTotpInfos? = null,
    @Json(name = "newMCode") val newMCode: String? = null,
    @Json(name = "oldMCode") val oldMCode: String? = null,
    @Json(name = "forbiddenMCodes") val forbiddenMCodes: List<String>? = null,
    @Json(name = "operationId") val operationId: String? = null
)
