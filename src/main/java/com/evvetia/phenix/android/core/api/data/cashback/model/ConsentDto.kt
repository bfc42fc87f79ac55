/*
 * ConsentsApi's reply: a consent flag and partner references as a string map, both nullable.
 */
package com.evvetia.phenix.android.core.api.data.cashback.model

import com.squareup.moshi.Json

data class ConsentDto(
    @Json(name = "consent")
    val consent: Boolean? = null,

    @Json(name = "partnersReferences")
    val partnersReferences: Map<String, String>? = null
)
