package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json
import com.evvetia.domi.commons.api.shared.beans.proxy.ResponseExceptionProxy

/**
 * Response holding the url of a stock values graph
 * @param urlGraph [String]
 * @param failSoftModeInfo [FailSoftModeInfoProxy]
 * @param exception [ResponseExceptionProxy]
 */
data class StockValuesGraphResponse(
    @Json(name = "urlGraph") val urlGraph: String? = null,
    @Json(name = "failSoftModeInfo") val failSoftModeInfo: FailSoftModeInfoProxy? = null,
    @Json(name = "exception") val exception: ResponseExceptionProxy? = null
)
