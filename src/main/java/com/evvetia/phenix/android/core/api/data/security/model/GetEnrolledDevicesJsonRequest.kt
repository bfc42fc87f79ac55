/*
 * Moshi request holding three optional strings, codeAcces, efs and si, each null by default.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class GetEnrolledDevicesJsonRequest(
    @Json(name = "codeAcces")
    val codeAcces: String? = null,

    @Json(name = "efs")
    val efs: String? = null,

    @Json(name = "si")
    val si: String? = null,
)
