/*
 * Moshi response carrying a single url string, null by default.
 */
package com.evvetia.phenix.android.core.api.data.stock.model

import com.squareup.moshi.Json

data class MandateManagementServiceResponse(
    @Json(name = "url")
    val url: String? = null
)
