/*
 * Moshi-bound pair of an optional enable flag and Channels, both null by default.
 */
package com.evvetia.phenix.android.core.api.data.pfm.model

import com.squareup.moshi.Json

data class PassiveTransactionAlert(

    @Json(name = "channels")
    val channels: Channels? = null,

    @Json(name = "enable")
    val enable: Boolean? = null
)
