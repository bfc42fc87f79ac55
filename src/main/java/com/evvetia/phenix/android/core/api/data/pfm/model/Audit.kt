/*
 * Wraps the optional keyvalues list of KeyValue entries from JSON.
 */
package com.evvetia.phenix.android.core.api.data.pfm.model

import com.squareup.moshi.Json

data class Audit(
    @Json(name = "keyvalues") val keyvalues: List<KeyValue>? = null
)
