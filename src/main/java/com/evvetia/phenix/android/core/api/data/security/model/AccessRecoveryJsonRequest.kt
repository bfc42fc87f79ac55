/*
 * Access recovery request body of identity and contact fields, written by Moshi under the keys
 * named in each @Json annotation.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

/**
 * All fields default to null, so callers may fill only some.
 */
data class AccessRecoveryJsonRequest(
    @Json(name = "efs")
    val efs: String? = null,
    @Json(name = "si")
    val si: String? = null,
    @Json(name = "lastname")
    val lastname: String? = null,
    @Json(name = "firstname")
    val firstname: String? = null,
    @Json(name = "countrycode")
    val countrycode: String? = null,
    @Json(name = "birthDepartement")
    val birthDepartement: String? = null,
    @Json(name = "postalCode")
    val postalCode: String? = null,
    @Json(name = "phoneNumber")
    val phoneNumber: String? = null,
)
