/*
 * Moshi model of one level with two BigDecimal maturity amounts and an Int duration, all null when
 * their keys are missing.
 */
package com.evvetia.phenix.android.core.api.data.credit.model

import com.squareup.moshi.Json
import java.math.BigDecimal

data class Level(
    @Json(name = "maturityAmountExcludingInsurance")
    val maturityAmountExcludingInsurance: BigDecimal? = null,

    @Json(name = "totalMaturityAmount")
    val totalMaturityAmount: BigDecimal? = null,

    @Json(name = "duration")
    val duration: Int? = null,
)
