/*
 * Moshi maps one book line into three nullable BigDecimal fields, each defaulting to null.
 */
package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json
import java.math.BigDecimal

data class StockValueBookLineProxy(
    @Json(name = "volume") val volume: BigDecimal? = null,
    @Json(name = "nbLots") val nbLots: BigDecimal? = null,
    @Json(name = "cours") val cours: BigDecimal? = null
)
