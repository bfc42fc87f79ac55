package com.evvetia.phenix.android.core.api.data.pfm.model

import com.squareup.moshi.Json

data class Notification(

    @Json(name = "obfuscate")
    val obfuscate: Boolean? = null
)
