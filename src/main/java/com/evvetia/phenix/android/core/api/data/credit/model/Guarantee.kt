/*
 * Moshi model of a guarantee; cost uses BigDecimal so amounts stay exact, and missing keys leave
 * fields null.
 */
package com.evvetia.phenix.android.core.api.data.credit.model

import com.squareup.moshi.Json
import java.math.BigDecimal

data class Guarantee(
    @Json(name = "guaranteeId")
    val guaranteeId: String? = null,

    @Json(name = "label")
    val label: String? = null,

    @Json(name = "cost")
    val cost: BigDecimal? = null,
)
