/*
 * Moshi-mapped response body with optional portfolio stock value position, fail-soft mode info and
 * exception fields.
 */
package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json
import com.evvetia.domi.commons.api.shared.beans.proxy.ResponseExceptionProxy

/**
 * Every field defaults to null, so a key missing from the JSON leaves that field null.
 */
data class PortfoliosStockValuePositionResponse(

    @Json(name = "portfolioStockValuePosition") val portfolioStockValuePosition: PortfolioStockValuePositionProxy? = null,
    @Json(name = "failSoftModeInfo") val failSoftModeInfo: FailSoftModeInfoProxy? = null,
    @Json(name = "exception") val exception: ResponseExceptionProxy? = null

)
