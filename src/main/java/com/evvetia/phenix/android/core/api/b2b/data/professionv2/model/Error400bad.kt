/*
 * Moshi error body pairing a summary message with per-field entries, each a Genericerror.
 */
package com.evvetia.phenix.android.core.api.b2b.data.professionv2.model

import com.squareup.moshi.Json

data class Error400bad(

    @Json(name = "errorMessage")
    val errorMessage: String? = null,

    @Json(name = "errors")
    val errors: List<Genericerror>? = null

)
