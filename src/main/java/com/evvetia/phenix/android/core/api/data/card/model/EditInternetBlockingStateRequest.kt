/*
 * Request body holding one nullable Boolean, which Moshi writes under the JSON key state.
 */
package com.evvetia.phenix.android.core.api.data.card.model

import com.squareup.moshi.Json

data class EditInternetBlockingStateRequest(
    @Json(name = "state")
    val state: Boolean? = null
)
