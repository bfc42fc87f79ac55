/*
 * Wraps one nullable editable flag that Moshi reads from JSON.
 */
package com.evvetia.phenix.android.core.api.data.virement.model

import com.squareup.moshi.Json

data class Editable(
    @Json(name = "editable")
    val editable: Boolean? = null,
)
