/*
 * Holds an application code and a case number, both optional strings read from JSON with Moshi.
 */
package com.evvetia.phenix.android.core.api.data.distriaccount.model

import com.squareup.moshi.Json

data class TCAVDetails(
    /**
     * Application code
     */
    @Json(name = "applicationCode")
    val applicationCode: String? = null,

    /**
     * Case number identifier
     */
    @Json(name = "caseNumber")
    val caseNumber: String? = null
)
