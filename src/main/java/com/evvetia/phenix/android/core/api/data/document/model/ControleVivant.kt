/*
 * Pairs an optional livenessUrl with an optional TacheControlData, both read from same-named JSON
 * keys by Moshi.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class ControleVivant(
    @Json(name = "livenessUrl") val livenessUrl: String? = null,
    @Json(name = "tacheControle") val tacheControle: TacheControlData? = null
)
