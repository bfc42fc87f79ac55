/*
 * Wraps a flat, optional list of categories under the categories key.
 */
package com.evvetia.phenix.android.core.api.data.pfm.model

import com.squareup.moshi.Json

data class Categories(
    @Json(name = "categories") val categories: List<Category>? = null
)
