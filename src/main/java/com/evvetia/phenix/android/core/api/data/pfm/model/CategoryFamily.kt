/*
 * Like Category, a code and label, plus sons holding its child categories.
 */
package com.evvetia.phenix.android.core.api.data.pfm.model

import com.squareup.moshi.Json

data class CategoryFamily(
    @Json(name = "code") val code: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "sons") val sons: List<Category>? = null
)
