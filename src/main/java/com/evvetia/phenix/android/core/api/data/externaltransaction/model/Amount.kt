/*
 * Moshi-mapped sum of money: BigDecimal value and equivalentAmount plus a currency string, each
 * nullable and null by default.
 */
package com.evvetia.phenix.android.core.api.data.externaltransaction.model

import com.squareup.moshi.Json
import java.math.BigDecimal

data class Amount (

    @Json(name = "value")
    val value: BigDecimal? = null,

    @Json(name = "currency")
    val currency: String? = null,

    @Json(name = "equivalentAmount")
    val equivalentAmount: BigDecimal? = null

)
