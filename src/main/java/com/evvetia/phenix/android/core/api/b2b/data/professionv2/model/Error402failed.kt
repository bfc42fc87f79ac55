/*
 * Same one-field shape as the other error models: a nullable "error" string read by Moshi.
 */
package com.evvetia.phenix.android.core.api.b2b.data.professionv2.model

import com.squareup.moshi.Json

data class Error402failed(

    @Json(name = "error")
    val error: String? = null

)
