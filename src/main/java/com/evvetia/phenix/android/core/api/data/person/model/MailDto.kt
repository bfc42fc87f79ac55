/*
 * Moshi JSON model of one mail entry: an address, a usage code and a nullable Boolean flag, each
 * defaulting to null.
 */
package com.evvetia.phenix.android.core.api.data.person.model

import com.squareup.moshi.Json

data class MailDto(
    @Json(name = "adresseMail") val adresseMail: String? = null,
    @Json(name = "codeUsage") val codeUsage: String? = null,
    @Json(name = "indicateurPrivilegie") val indicateurPrivilegie: Boolean? = null
)
