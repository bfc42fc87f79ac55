/*
 * Moshi-mapped list summary with id, label, member count and update details.
 */
package com.evvetia.phenix.android.core.api.data.virement.model

import com.squareup.moshi.Json

/**
 * The update date maps to a nullable Int, not a date type.
 */
data class BeneficiaryList(
    @Json(name = "id") val id: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "numberOfBeneficiaries") val numberOfBeneficiaries: Int? = null,
    @Json(name = "updateDate") val updateDate: Int? = null,
    @Json(name = "updateBy") val updateBy: String? = null
)
