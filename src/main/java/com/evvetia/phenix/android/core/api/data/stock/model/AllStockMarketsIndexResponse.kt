/*
 * Moshi-decoded reply holding a list of StockValueProxy, with fail-soft info and an exception
 * slot.
 */
package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json
import com.evvetia.domi.commons.api.shared.beans.proxy.ResponseExceptionProxy

/**
 * Absent keys, the list included, decode to null.
 */
data class AllStockMarketsIndexResponse(
    @Json(name = "allStockMarketIndex")
    val allStockMarketIndex: List<StockValueProxy>? = null,
    @Json(name = "failSoftModeInfo")
    val failSoftModeInfo: FailSoftModeInfoProxy? = null,
    @Json(name = "exception")
    val exception: ResponseExceptionProxy? = null
)
