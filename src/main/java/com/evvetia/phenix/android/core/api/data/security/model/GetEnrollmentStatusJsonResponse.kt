/*
 * Models the JSON body that reports a device's enrollment state, read through Moshi. Every field
 * is nullable and defaults to null, so callers must handle a missing value in each one.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class GetEnrollmentStatusJsonResponse(
    @Json(name = "enrolled") val enrolled: Boolean? = null,
    @Json(name = "deviceIndex") val deviceIndex: Int? = null,
    @Json(name = "biometryActivated") val biometryActivated: Boolean? = null,
    @Json(name = "enrollmentType") val enrollmentType: EnrollmentType? = null,
    @Json(name = "enrollmentStep") val enrollmentStep: EnrollmentStep? = null
) {
    enum class EnrollmentType(val value: String) {
        @Json(name = "ENROLL_CB") CB("ENROLL_CB"),
        @Json(name = "ENROLL_CLASSIC") CLASSIC("ENROLL_CLASSIC"),
        @Json(name = "ENROLL_PUBLIC_KEY") PUBLIC_KEY("ENROLL_PUBLIC_KEY"),
        @Json(name = "ENROLL_UNKNOWN") UNKNOWN("ENROLL_UNKNOWN")
    }

    enum class EnrollmentStep(val value: String) {
        @Json(name = "NO_ENROLLMENT") NO_ENROLLMENT("NO_ENROLLMENT"),
        @Json(name = "DEVICE_SEED_VALIDATION") DEVICE_SEED_VALIDATION("DEVICE_SEED_VALIDATION"),
        @Json(name = "PIN_CODE_CHANGE") PIN_CODE_CHANGE("PIN_CODE_CHANGE"),
        @Json(name = "PUBLIC_KEY_VALIDATION") PUBLIC_KEY_VALIDATION("PUBLIC_KEY_VALIDATION"),
        @Json(name = "ENROLLEMENT_COMPLETED") ENROLLEMENT_COMPLETED("ENROLLEMENT_COMPLETED"),
        @Json(name = "STEP_UNKNOWN") STEP_UNKNOWN("STEP_UNKNOWN")
    }
}
