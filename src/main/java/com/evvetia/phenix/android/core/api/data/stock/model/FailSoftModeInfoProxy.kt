/*
 * Moshi-mapped holder for one nullable integer read from the "status" key.
 */
package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json

data class FailSoftModeInfoProxy(
    @Json(name = "status") val status: Int? = null,
)
