package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

/**
 * The state of the customer's document safe subscription, and its address once activated.
 */
data class DigiposteSubscription(
    @Json(name = "status") val status: String? = null,
    @Json(name = "url") val url: String? = null
)
