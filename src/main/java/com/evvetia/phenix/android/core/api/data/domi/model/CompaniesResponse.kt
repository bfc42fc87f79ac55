/*
 * Moshi-mapped response with a groupeDM flag and a list of Company entries, each null when its key
 * is absent.
 */
package com.evvetia.phenix.android.core.api.data.domi.model

import com.squareup.moshi.Json

data class CompaniesResponse(
    @Json(name = "groupeDM") val groupeDM: Boolean? = null,
    @Json(name = "companiesList") val companiesList: List<Company>? = null,
)
