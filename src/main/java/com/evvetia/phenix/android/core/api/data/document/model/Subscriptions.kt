package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

/**
 * Souscription
 */
data class Subscriptions(
    @Json(name = "demat") val demat: Boolean? = null,
    @Json(name = "digiposte") val digiposte: Boolean? = null,
    @Json(name = "lienDigiposte") val lienDigiposte: String? = null
)
