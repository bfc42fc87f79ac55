/*
 * Moshi maps the JSON keys channels, enable and threshold onto these nullable fields, each
 * defaulting to null.
 */
package com.evvetia.phenix.android.core.api.data.pfm.model

import com.squareup.moshi.Json

data class LowBalanceAlert(

    @Json(name = "channels")
    val channels: Channels? = null,

    @Json(name = "enable")
    val enable: Boolean? = null,

    @Json(name = "threshold")
    val threshold: Long? = null
)
