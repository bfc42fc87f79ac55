/*
 * Moshi-mapped fee breakdown for a transfer: a conversion fee, an operation fee and a total, with
 * each amount paired with its own currency code string.
 */
package com.evvetia.phenix.android.core.api.data.transfersfedesv2.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Every property is nullable and defaults to null, so an instance can be built with any subset of
 * the values.
 */
data class TransferFees(

    @Json(name = "conversionFeeCurrency")
    val conversionFeeCurrency: String? = null,

    @Json(name = "conversionFeeValue")
    val conversionFeeValue: BigDecimal? = null,

    @Json(name = "operationFeeCurrency")
    val operationFeeCurrency: String? = null,

    @Json(name = "operationFeeValue")
    val operationFeeValue: BigDecimal? = null,

    @Json(name = "totalAmount")
    val totalAmount: BigDecimal? = null,

    @Json(name = "totalCurrency")
    val totalCurrency: String? = null
)
