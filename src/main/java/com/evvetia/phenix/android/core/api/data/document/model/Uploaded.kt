package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

/**
 * DTO for Uploaded
 *
 * @property controlId Id of the control.
 * @property state State of the upload.
 */
data class Uploaded(
    @Json(name = "controlId")
    val controlId: String? = null,
    @Json(name = "state")
    val state: Any? = null,
)
