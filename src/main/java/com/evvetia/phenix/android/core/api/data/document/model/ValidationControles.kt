package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

/**
 * DTO for controle
 *
 * @property controlIds Ids of the controls.
 */
data class ValidationControles(
    @Json(name = "controlIds")
    val controlIds: List<String>? = null,
)
