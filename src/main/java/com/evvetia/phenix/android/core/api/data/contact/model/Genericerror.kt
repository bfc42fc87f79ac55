/*
 * Moshi model for an error, holding an optional field id and message.
 */
package com.evvetia.phenix.android.core.api.data.contact.model

import com.squareup.moshi.Json

data class Genericerror(
    @Json(name = "fieldId")
    val fieldId: String? = null,
    @Json(name = "message")
    val message: String? = null
)
