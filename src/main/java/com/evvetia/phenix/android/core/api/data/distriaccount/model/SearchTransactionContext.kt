/*
 * Carries a transaction context's id and state string, each null when absent.
 */
package com.evvetia.phenix.android.core.api.data.distriaccount.model

import com.squareup.moshi.Json

data class SearchTransactionContext(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "state")
    val state: String? = null
)
