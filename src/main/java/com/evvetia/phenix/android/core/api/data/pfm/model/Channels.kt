/*
 * Moshi model of three optional flags; a flag missing from the JSON stays null.
 */
package com.evvetia.phenix.android.core.api.data.pfm.model

import com.squareup.moshi.Json

data class Channels(

    @Json(name = "mail")
    val mail: Boolean? = null,

    @Json(name = "push")
    val push: Boolean? = null,

    @Json(name = "sms")
    val sms: Boolean? = null
)
