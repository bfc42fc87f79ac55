/*
 * Holds one savings position decoded by Moshi from JSON, with money amounts as BigDecimal and the
 * effect date as an OffsetDateTime.
 */
package com.evvetia.phenix.android.core.api.data.externalaccount.model

import com.squareup.moshi.Json
import java.math.BigDecimal
import org.threeten.bp.OffsetDateTime

/**
 * Every property is nullable and defaults to null, so a key missing from the payload leaves its
 * property null instead of failing the decoding.
 */
data class Savings(

    @Json(name = "capitalGain")
    val capitalGain: CapitalGain? = null,

    @Json(name = "disinvestedRaw")
    val disinvestedRaw: BigDecimal? = null,

    @Json(name = "earnedYtd")
    val earnedYtd: BigDecimal? = null,

    @Json(name = "effectDate")
    val effectDate: OffsetDateTime? = null,

    @Json(name = "horizon")
    val horizon: String? = null,

    @Json(name = "investedNet")
    val investedNet: BigDecimal? = null,

    @Json(name = "investedRaw")
    val investedRaw: BigDecimal? = null,

    @Json(name = "yieldRate")
    val yieldRate: BigDecimal? = null
)
