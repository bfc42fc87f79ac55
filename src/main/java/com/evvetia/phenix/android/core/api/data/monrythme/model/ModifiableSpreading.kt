/*
 * Moshi maps a JSON object describing a modifiable spreading onto this class; nested spreadings
 * decode into a list of Spreading, and amounts and the interest rate use BigDecimal to keep exact
 * decimal values.
 */
package com.evvetia.phenix.android.core.api.data.monrythme.model

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Dates are held as Long numbers and periodicities as plain strings; every field is nullable with
 * a null default, so missing keys stay null.
 */
data class ModifiableSpreading(

    @Json(name = "amount")
    val amount: BigDecimal? = null,

    @Json(name = "contractId")
    val contractId: String? = null,

    @Json(name = "date")
    val date: Long? = null,

    @Json(name = "firstDebitDate")
    val firstDebitDate: Long? = null,

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "interestRate")
    val interestRate: BigDecimal? = null,

    @Json(name = "label")
    val label: String? = null,

    @Json(name = "lastDebitDate")
    val lastDebitDate: Long? = null,

    @Json(name = "modificationLimitDate")
    val modificationLimitDate: Long? = null,

    @Json(name = "payment")
    val payment: BigDecimal? = null,

    @Json(name = "paymentPeriodicity")
    val paymentPeriodicity: String? = null,

    @Json(name = "spreadingPeriodicity")
    val spreadingPeriodicity: String? = null,

    @Json(name = "spreadingTerm")
    val spreadingTerm: Int? = null,

    @Json(name = "spreadings")
    val spreadings: List<Spreading>? = null,

    @Json(name = "totalCost")
    val totalCost: BigDecimal? = null
)
