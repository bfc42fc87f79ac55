package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

/**
 * DTO for validation
 *
 * @property contractTypeId ID of the contract type.
 */
data class Validation(
    @Json(name = "contractTypeId")
    val contractTypeId: String? = null,
)
