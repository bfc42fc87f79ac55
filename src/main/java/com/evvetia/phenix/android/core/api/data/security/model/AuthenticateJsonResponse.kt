/*
 * Moshi model of the authentication response, giving access code, person number, efs and si, plus
 * enums for access type and scope.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class AuthenticateJsonResponse(
    @Json(name = "accessCode")
    val accessCode: String? = null,

    @Json(name = "noPersonne")
    val noPersonne: String? = null,

    @Json(name = "efs")
    val efs: String? = null,

    @Json(name = "si")
    val si: String? = null,

    @Json(name = "access_type")
    val accessType: AccessType? = null,

    @Json(name = "scope")
    val scope: Scope? = null
) {
    /**
     * Read from the snake_case key access_type. A code outside C, P, E and X makes decoding fail
     * instead of producing null.
     */
    enum class AccessType(val value: String) {
        @Json(name = "C")
        C("C"),

        @Json(name = "P")
        P("P"),

        @Json(name = "E")
        E("E"),

        @Json(name = "X")
        X("X");
    }

    enum class Scope(val value: String) {
        @Json(name = "consent")
        CONSENT("consent"),

        @Json(name = "all")
        ALL("all");
    }
}
