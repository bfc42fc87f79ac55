/*
 * Moshi error body with an optional message and an optional Genericerror list.
 */
package com.evvetia.phenix.android.core.api.data.contact.model

import com.squareup.moshi.Json

data class Error400bad(
    @Json(name = "errorMessage")
    val errorMessage: String? = null,
    @Json(name = "errors")
    val errors: List<Genericerror>? = null
)
