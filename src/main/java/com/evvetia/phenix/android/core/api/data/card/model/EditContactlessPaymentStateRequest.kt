/*
 * Request body for a contactless payment state, sent as a nullable string under the JSON key
 * state.
 */
package com.evvetia.phenix.android.core.api.data.card.model

import com.squareup.moshi.Json

data class EditContactlessPaymentStateRequest(
    @Json(name = "state")
    val state: String? = null
)
