/*
 * Request body mapped by Moshi, where every field is nullable and defaults to null so callers set
 * only the parts that apply. The two nested enums fix the exact strings sent for the enrollment
 * type and the channel.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class RequestSeedJsonRequest(
    @Json(name = "accessInfos") val accessInfos: AccessInfos? = null,
    @Json(name = "outputType") val outputType: String? = null,
    @Json(name = "typeEnrollment") val typeEnrollment: TypeEnrollment? = null,
    @Json(name = "publicKey") val publicKey: PublicKey? = null,
    @Json(name = "noTel") val noTel: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "appId") val appId: String? = null,
    @Json(name = "secuChannel") val secuChannel: SecuChannel? = null,
) {
    enum class TypeEnrollment(val value: String) {
        @Json(name = "ENROLL_CB")
        CB("ENROLL_CB"),

        @Json(name = "ENROLL_CLASSIC")
        CLASSIC("ENROLL_CLASSIC"),

        @Json(name = "ENROLL_PUBLIC_KEY")
        PUBLIC_KEY("ENROLL_PUBLIC_KEY")
    }

    enum class SecuChannel(val value: String) {
        @Json(name = "SMS")
        SMS("SMS"),

        @Json(name = "SVI")
        SVI("SVI")
    }
}
