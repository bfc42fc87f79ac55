package com.evvetia.phenix.android.core.api.data.distrisaving.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Rate of a saving account for the balances between minAmount and maxAmount; an absent bound is
 * open.
 */
data class InterestRate(
    @Json(name = "minAmount")
    val minAmount: BigDecimal? = null,
    @Json(name = "maxAmount")
    val maxAmount: BigDecimal? = null,
    @Json(name = "rate")
    val rate: BigDecimal? = null
)
