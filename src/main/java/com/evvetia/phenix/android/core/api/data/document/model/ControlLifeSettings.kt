/*
 * Carries optional controlId and livenessUrl strings, mapped from the same-named JSON keys.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class ControlLifeSettings(
    @Json(name = "controlId") val controlId: String? = null,
    @Json(name = "livenessUrl") val livenessUrl: String? = null
)
