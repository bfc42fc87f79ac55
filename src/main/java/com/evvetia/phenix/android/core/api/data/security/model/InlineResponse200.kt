/*
 * Decodes four optional fields: date and tokenIdt as Int numbers, motif and action as strings.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class InlineResponse200(
    @Json(name = "date") val date: Int? = null,
    @Json(name = "motif") val motif: String? = null,
    @Json(name = "action") val action: String? = null,
    @Json(name = "tokenIdt") val tokenIdt: Int? = null
)
