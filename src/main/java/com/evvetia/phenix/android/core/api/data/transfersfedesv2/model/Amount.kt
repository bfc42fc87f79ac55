/*
 * Carries an amount for Moshi JSON mapping: a value with its currency, plus a payment value,
 * payment currency and exchange value.
 */
package com.evvetia.phenix.android.core.api.data.transfersfedesv2.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Amounts use BigDecimal rather than binary floating point, and a missing JSON key leaves its
 * property null.
 */
data class Amount(
    @Json(name = "currencyCode")
    val currencyCode: String? = null,
    @Json(name = "exchangeValue")
    val exchangeValue: BigDecimal? = null,
    @Json(name = "paymentCurrencyCode")
    val paymentCurrencyCode: String? = null,
    @Json(name = "paymentValue")
    val paymentValue: BigDecimal? = null,
    @Json(name = "value")
    val value: BigDecimal? = null
)
