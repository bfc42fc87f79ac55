/*
 * Describes a sensitive operation: its identifier, type code, data payload, access details and the
 * authentication methods allowed for it.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class GetSensitiveOperationDataJsonResponse(
    @Json(name = "allowedAuthentication") val allowedAuthentication: List<AllowedAuthentication>? = null,
    @Json(name = "operationData") val operationData: String? = null,
    @Json(name = "operationTypeCode") val operationTypeCode: String? = null,
    @Json(name = "accessInfo") val accessInfo: AccessInfos? = null,
    @Json(name = "operationId") val operationId: String? = null
) {
    enum class AllowedAuthentication(val value: String) {
        @Json(name = "FORBIDEN") FORBIDEN("FORBIDEN"),
        @Json(name = "NONE") NONE("NONE"),
        @Json(name = "OATH_S") OATH_S("OATH_S"),
        @Json(name = "OATH_B") OATH_B("OATH_B"),
        @Json(name = "OATH_P") OATH_P("OATH_P"),
        @Json(name = "SMS") SMS("SMS"),
        @Json(name = "SVI") SVI("SVI"),
        @Json(name = "EMAIL") EMAIL("EMAIL"),
        @Json(name = "DIGIPASS") DIGIPASS("DIGIPASS"),
        @Json(name = "ENROLL") ENROLL("ENROLL")
    }
}
