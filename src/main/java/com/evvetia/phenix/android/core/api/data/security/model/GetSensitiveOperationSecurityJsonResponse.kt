/*
 * Holds the decoded reply that lists which authentication kinds are allowed for a sensitive
 * operation. Moshi maps the JSON key allowedAuthentication onto a list of the nested enum, and an
 * absent key leaves the list null.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class GetSensitiveOperationSecurityJsonResponse(
    @Json(name = "allowedAuthentication") val allowedAuthentication: List<AllowedAuthentication>? = null
) {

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
        @Json(name = "EMAIL")
        EMAIL(value = "EMAIL"),
        @Json(name = "DIGIPASS")
        DIGIPASS(value = "DIGIPASS"),
        @Json(name = "ENROLL")
        ENROLL(value = "ENROLL");
    }
}
