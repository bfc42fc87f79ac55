package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

/**
 * Statistiques des documents
 */
data class StatsDTO(
    @Json(name = "toBeUpload") val toBeUpload: Int? = null,
    @Json(name = "total") val total: Int? = null,
    @Json(name = "uploadedByCustomer") val uploadedByCustomer: Int? = null,
    @Json(name = "validated") val validated: Int? = null,
    @Json(name = "validatedByCustomer") val validatedByCustomer: Int? = null
)
