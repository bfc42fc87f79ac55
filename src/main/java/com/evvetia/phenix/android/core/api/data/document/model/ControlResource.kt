/*
 * Holds a control's optional id, state and type as plain strings, so any JSON string value parses.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class ControlResource(
    @Json(name = "id") val id: String? = null,
    @Json(name = "state") val state: String? = null,
    @Json(name = "type") val type: String? = null
)
