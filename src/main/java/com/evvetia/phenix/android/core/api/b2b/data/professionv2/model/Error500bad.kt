/*
 * Error body with only "errorMessage", unlike Error400bad, which also lists field errors.
 */
package com.evvetia.phenix.android.core.api.b2b.data.professionv2.model

import com.squareup.moshi.Json

data class Error500bad(

    @Json(name = "errorMessage")
    val errorMessage: String? = null

)
