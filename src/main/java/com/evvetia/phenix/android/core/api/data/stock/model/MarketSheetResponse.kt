/*
 * Moshi response wrapping a market sheet, optional fail-soft info and an exception proxy; every
 * part is nullable, so callers check each before use.
 */
package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json
import com.evvetia.domi.commons.api.shared.beans.proxy.ResponseExceptionProxy

data class MarketSheetResponse(

    @Json(name = "marketSheet")
    val marketSheet: MarketSheetProxy? = null,
    @Json(name = "failSoftModeInfo")
    val failSoftModeInfo: FailSoftModeInfoProxy? = null,
    @Json(name = "exception")
    val exception: ResponseExceptionProxy? = null

)
