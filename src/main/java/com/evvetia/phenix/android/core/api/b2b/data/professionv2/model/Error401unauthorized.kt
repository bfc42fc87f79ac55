/*
 * Holds the single nullable "error" string of an error JSON body, parsed by Moshi.
 */
package com.evvetia.phenix.android.core.api.b2b.data.professionv2.model

import com.squareup.moshi.Json

data class Error401unauthorized(

    @Json(name = "error")
    val error: String? = null

)
