/*
 * Capital gain given both as an absolute amount and as a percent, each a nullable BigDecimal.
 */
package com.evvetia.phenix.android.core.api.data.externalaccount.model

import com.squareup.moshi.Json
import java.math.BigDecimal

data class CapitalGain(

    @Json(name = "amount")
    val amount: BigDecimal? = null,

    @Json(name = "percent")
    val percent: BigDecimal? = null
)
