/*
 * Money value with currency and an equivalent amount, parsed by Moshi; every field is nullable and
 * defaults to null.
 */
package com.evvetia.phenix.android.core.api.data.externalaccount.model

import com.squareup.moshi.Json
import java.math.BigDecimal

data class Amount(

    @Json(name = "value")
    val value: BigDecimal? = null,

    @Json(name = "currency")
    val currency: String? = null,

    @Json(name = "equivalentAmount")
    val equivalentAmount: BigDecimal? = null

)
