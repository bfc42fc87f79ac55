/*
 * Moshi-mapped pair of a code and a name, each nullable and defaulting to null.
 */
package com.evvetia.phenix.android.core.api.data.virement.model

import com.squareup.moshi.Json

data class Currency(

    @Json(name = "code")
    val code: String? = null,

    @Json(name = "name")
    val name: String? = null
)
