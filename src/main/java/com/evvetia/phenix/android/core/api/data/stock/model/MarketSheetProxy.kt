/*
 * Moshi model with two optional lists of book lines, offers and demands, each null when unset.
 */
package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json

data class MarketSheetProxy(
    @Json(name = "offers")
    val offers: List<StockValueBookLineProxy>? = null,

    @Json(name = "demands")
    val demands: List<StockValueBookLineProxy>? = null
)
