/*
 * Moshi JSON summary of a folder: identifiers, label, contract type, nested stats and a total
 * amount.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json
import java.math.BigDecimal

data class FolderLightResource(
    @Json(name = "contractType") val contractType: String? = null,
    @Json(name = "externalReference") val externalReference: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "stats") val stats: StatsDTO? = null,
    @Json(name = "totalComputedAmount") val totalComputedAmount: BigDecimal? = null
)
