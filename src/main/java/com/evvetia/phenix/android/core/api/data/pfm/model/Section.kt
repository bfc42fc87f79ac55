/*
 * Moshi-mapped group of Element entries with a code and label, whose total is a BigDecimal, so
 * decimal amounts stay exact.
 */
package com.evvetia.phenix.android.core.api.data.pfm.model

import com.squareup.moshi.Json
import java.math.BigDecimal

data class Section(
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "elements")
    val elements: List<Element>? = null,
    @Json(name = "label")
    val label: String? = null,
    @Json(name = "total")
    val total: BigDecimal? = null
)
