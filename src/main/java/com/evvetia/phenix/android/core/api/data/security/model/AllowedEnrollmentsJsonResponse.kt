/*
 * Moshi parses the allowed enrollment types from wire strings into the nested enum.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class AllowedEnrollmentsJsonResponse(
    @Json(name = "enrollmentTypes")
    val enrollmentTypes: List<EnrollmentTypes>? = null
) {
    enum class EnrollmentTypes(
        val value: String,
    ) {
        @Json(name = "ENROLL_CB")
        CB("ENROLL_CB"),
        @Json(name = "ENROLL_CB_PUBLIC_KEY")
        CB_PUBLIC_KEY("ENROLL_CB_PUBLIC_KEY"),
        @Json(name = "ENROLL_CLASSIC")
        CLASSIC("ENROLL_CLASSIC"),
        @Json(name = "ENROLL_PUBLIC_KEY")
        PUBLIC_KEY("ENROLL_PUBLIC_KEY"),
    }
}
