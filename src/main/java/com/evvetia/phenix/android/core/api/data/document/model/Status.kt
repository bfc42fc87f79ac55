/*
 * Single nullable enabled flag, defaulting to null, mapped through Moshi.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class Status(
    @Json(name = "enabled") val enabled: Boolean? = null
)
