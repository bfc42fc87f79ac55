/*
 * Holds a money value read from JSON, using nullable BigDecimal amounts and a currency string.
 */
package com.evvetia.phenix.android.core.api.data.distriaccount.model

import com.squareup.moshi.Json

import java.math.BigDecimal

data class Amount(
  @Json(name ="amount") val amount: BigDecimal? = null,
  @Json(name ="currency") val currency: String? = null,
  @Json(name ="equivalentAmount") val equivalentAmount: BigDecimal? = null
)
