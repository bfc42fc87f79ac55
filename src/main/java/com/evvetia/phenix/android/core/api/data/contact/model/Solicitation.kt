/*
 * Moshi model of four nullable contact-channel flags, each defaulting to null.
 */
package com.evvetia.phenix.android.core.api.data.contact.model

import com.squareup.moshi.Json

data class Solicitation(
    @Json(name = "email")
    val email: Boolean? = null,
    @Json(name = "regularMail")
    val regularMail: Boolean? = null,
    @Json(name = "sms")
    val sms: Boolean? = null,
    @Json(name = "telephone")
    val telephone: Boolean? = null
)
