/*
 * Pairs a nested DeviceInfos object with an enrollment date held as BigDecimal, both optional and
 * null by default.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json
import java.math.BigDecimal

data class EnrolledDeviceInfo (

    @Json(name = "deviceInfo") val deviceInfo: DeviceInfos? = null,
    @Json(name = "enrollmentDate") val enrollmentDate: BigDecimal? = null
)
