/*
 * JSON model of a payment spread read with Moshi: debit dates as Long, money amounts and the rate
 * as BigDecimal, and a term count with its periodicity as text.
 */
package com.evvetia.phenix.android.core.api.data.monrythme.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Every field defaults to null, so an instance can be built from any subset of values.
 */
data class Spreading(
    @Json(name = "firstDebitDate") val firstDebitDate: Long? = null,
    @Json(name = "interestRate") val interestRate: BigDecimal? = null,
    @Json(name = "lastDebitDate") val lastDebitDate: Long? = null,
    @Json(name = "monthlyPayment") val monthlyPayment: BigDecimal? = null,
    @Json(name = "term") val term: Int? = null,
    @Json(name = "termPeriodicity") val termPeriodicity: String? = null,
    @Json(name = "totalCost") val totalCost: BigDecimal? = null
)
