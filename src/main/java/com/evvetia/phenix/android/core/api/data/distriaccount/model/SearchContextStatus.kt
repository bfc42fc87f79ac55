/*
 * Carries a status id and state string from a search context, both optional.
 */
package com.evvetia.phenix.android.core.api.data.distriaccount.model

import com.squareup.moshi.Json

data class SearchContextStatus(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "state")
    val state: String? = null
)
