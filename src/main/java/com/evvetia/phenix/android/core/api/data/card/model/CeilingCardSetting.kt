package com.evvetia.phenix.android.core.api.data.card.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * The highest ceilings that the card allows.
 */
data class CeilingCardSetting(
    @Json(name = "amountPaymentMax")
    val amountPaymentMax: BigDecimal? = null,
    @Json(name = "amountPaymentMaxInternet")
    val amountPaymentMaxInternet: BigDecimal? = null,
    @Json(name = "amountWithdrawalMax")
    val amountWithdrawalMax: BigDecimal? = null
)
