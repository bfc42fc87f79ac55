/*
 * Moshi error body whose only field, errorMessage, may be absent.
 */
package com.evvetia.phenix.android.core.api.data.contact.model

import com.squareup.moshi.Json

data class Error401unauthorized(
    @Json(name = "errorMessage")
    val errorMessage: String? = null
)
