/*
 * An optional code and label pair, both left null when absent.
 */
package com.evvetia.phenix.android.core.api.data.pfm.model

import com.squareup.moshi.Json

data class Category(
    @Json(name = "code") val code: String? = null,
    @Json(name = "label") val label: String? = null
)
