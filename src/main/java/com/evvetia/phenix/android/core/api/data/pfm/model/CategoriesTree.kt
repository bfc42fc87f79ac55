/*
 * Nests categories one level: each family under categories holds child categories.
 */
package com.evvetia.phenix.android.core.api.data.pfm.model

import com.squareup.moshi.Json

data class CategoriesTree(
    @Json(name = "categories") val categories: List<CategoryFamily>? = null
)
