/*
 * Moshi request body for password recovery. Every field defaults to null, so callers set only the
 * ones they need. The channel value is written through the enum constants' Json names.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json
import java.math.BigDecimal

data class PasswordRecoveryJsonRequest(
    @Json(name = "accesscode")
    val accesscode: String? = null,
    @Json(name = "birthdate")
    val birthdate: BigDecimal? = null,
    @Json(name = "channel")
    val channel: Channel? = null,
    @Json(name = "efs")
    val efs: String? = null,
    @Json(name = "si")
    val si: String? = null
) {

    /**
     * Each constant's Json name matches its value string, so the JSON text and value stay
     * identical, for example SMS.
     */
    enum class Channel(val value: String) {
        @Json(name = "SMS")
        SMS("SMS"),
        @Json(name = "POSTAL_MAIL")
        POSTAL_MAIL("POSTAL_MAIL")
    }
}
