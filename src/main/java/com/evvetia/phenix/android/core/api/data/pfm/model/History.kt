/*
 * Moshi model mapping string keys to BigDecimal amounts; the map is null when absent.
 */
package com.evvetia.phenix.android.core.api.data.pfm.model

import com.squareup.moshi.Json
import java.math.BigDecimal

data class History(

    @Json(name = "listYearAmounts")
    val listYearAmounts: Map<String, BigDecimal>? = null
)
