/*
 * Moshi maps a stock market index response into this holder, using the names given in each @Json
 * annotation.
 */
package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json
import com.evvetia.domi.commons.api.shared.beans.proxy.ResponseExceptionProxy

/**
 * All three fields are nullable and default to null, so any of them may be missing from the
 * response.
 */
data class StockMarketsIndexResponse(
    @Json(name = "stockMarketIndex") val stockMarketIndex: StockValueProxy? = null,
    @Json(name = "failSoftModeInfo") val failSoftModeInfo: FailSoftModeInfoProxy? = null,
    @Json(name = "exception") val exception: ResponseExceptionProxy? = null
)
