/*
 * Carries a contract's id and name from a search context, both optional.
 */
package com.evvetia.phenix.android.core.api.data.distriaccount.model

import com.squareup.moshi.Json

data class SearchContextContracts(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "name")
    val name: String? = null
)
