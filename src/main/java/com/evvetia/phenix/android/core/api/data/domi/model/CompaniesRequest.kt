/*
 * Moshi-mapped request body with one optional codeCanalVirement string, null by default.
 */
package com.evvetia.phenix.android.core.api.data.domi.model

import com.squareup.moshi.Json

data class CompaniesRequest(
    @Json(name = "codeCanalVirement") val codeCanalVirement: String? = null
)
