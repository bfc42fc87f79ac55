/*
 * Moshi-mapped settings holding an enable flag, a Long threshold, an Int dayOfMonth and Channels,
 * all nullable and null by default.
 */
package com.evvetia.phenix.android.core.api.data.pfm.model

import com.squareup.moshi.Json

data class SavingsAlert(

    @Json(name = "channels")
    val channels: Channels? = null,

    @Json(name = "dayOfMonth")
    val dayOfMonth: Int? = null,

    @Json(name = "enable")
    val enable: Boolean? = null,

    @Json(name = "threshold")
    val threshold: Long? = null
)
