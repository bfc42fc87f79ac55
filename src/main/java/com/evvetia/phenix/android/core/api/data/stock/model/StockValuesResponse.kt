package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json
import com.evvetia.domi.commons.api.shared.beans.proxy.ResponseExceptionProxy

/**
 * Response holding a stock value
 * @param stockValue [StockValueProxy]
 * @param failSoftModeInfo [FailSoftModeInfoProxy]
 * @param exception [ResponseExceptionProxy]
 */
data class StockValuesResponse(
    @Json(name = "stockValue") val stockValue: StockValueProxy? = null,
    @Json(name = "failSoftModeInfo") val failSoftModeInfo: FailSoftModeInfoProxy? = null,
    @Json(name = "exception") val exception: ResponseExceptionProxy? = null
)
