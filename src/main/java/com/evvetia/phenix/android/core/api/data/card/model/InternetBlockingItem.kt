/*
 * Pairs a nullable Boolean state with a nullable editionAllowed flag, both read from JSON keys of
 * the same names.
 */
package com.evvetia.phenix.android.core.api.data.card.model

import com.squareup.moshi.Json

data class InternetBlockingItem(
        @Json(name = "editionAllowed")
        val editionAllowed: Boolean? = null,
        @Json(name = "state")
        val state: Boolean? = null
)
