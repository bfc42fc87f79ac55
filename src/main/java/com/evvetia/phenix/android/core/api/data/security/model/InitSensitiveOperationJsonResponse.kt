/*
 * Decodes the reply that starts a sensitive operation: an operationId plus the list of allowed
 * authentication kinds, both null when their keys are absent.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class InitSensitiveOperationJsonResponse(
    @Json(name = "operationId") val operationId: String? = null,
    @Json(name = "allowedAuthentication") val allowedAuthentication: List<AllowedAuthentication>? = null
) {

    /**
     * This is a separate type from the enum in GetSensitiveOperationSecurityJsonResponse. It adds
     * XCANAL and lacks EMAIL and DIGIPASS, so values from one cannot be used as the other
     * directly.
     */
    enum class AllowedAuthentication(val value: String) {
        @Json(name = "FORBIDEN")
        FORBIDEN(value = "FORBIDEN"),
        @Json(name = "NONE")
        NONE(value = "NONE"),
        @Json(name = "OATH_S")
        OATH_S(value = "OATH_S"),
        @Json(name = "OATH_B")
        OATH_B(value = "OATH_B"),
        @Json(name = "OATH_P")
        OATH_P(value = "OATH_P"),
        @Json(name = "SMS")
        SMS(value = "SMS"),
        @Json(name = "SVI")
        SVI(value = "SVI"),
        @Json(name = "ENROLL")
        ENROLL(value = "ENROLL"),
        @Json(name = "XCANAL")
        XCANAL(value = "XCANAL");
    }
}
