/*
 * Request body that starts a search context from a contract list and Long start and end
 * timestamps, each optional.
 */
package com.evvetia.phenix.android.core.api.data.distriaccount.model

import com.squareup.moshi.Json

data class InitSearchContextRequest(
    @Json(name = "contracts") val contracts: List<SearchContextContracts>? = null,
    @Json(name = "endTimestamp") val endTimestamp: Long? = null,
    @Json(name = "startTimestamp") val startTimestamp: Long? = null
)
