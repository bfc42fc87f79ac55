package com.evvetia.phenix.android.core.api.data.distriaccount.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Totals of the upcoming transactions of an account, overall and by family.
 */
data class TotalUpcomingTransactions(

    @Json(name = "all") val all: BigDecimal? = null,

    @Json(name = "carte") val carte: BigDecimal? = null,

    @Json(name = "credit") val credit: BigDecimal? = null,

    @Json(name = "prelevement") val prelevement: BigDecimal? = null,

    @Json(name = "provision") val provision: BigDecimal? = null,

    @Json(name = "tarification") val tarification: BigDecimal? = null,

    @Json(name = "virement") val virement: BigDecimal? = null
)
