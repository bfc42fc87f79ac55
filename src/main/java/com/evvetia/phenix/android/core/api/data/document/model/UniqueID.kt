package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

/**
 * DTO for UniqueID.
 *
 * @property uuid The Unique IDentifier.
 */
data class UniqueID(
    @Json(name = "uuid")
    val uuid: String? = null,
)
