/*
 * Moshi response listing enrolled devices and reporting whether an enrollment is pending.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Every property defaults to null; pendingEnrollmentDate is held as a BigDecimal number, not a
 * date type.
 */
data class GetEnrolledDevicesJsonResponse(
    @Json(name = "enrolledDeviceInfo")
    val enrolledDeviceInfo: List<EnrolledDeviceInfo>? = null,

    @Json(name = "pendingEnrollment")
    val pendingEnrollment: Boolean? = null,

    @Json(name = "pendingEnrollmentDate")
    val pendingEnrollmentDate: BigDecimal? = null,
)
