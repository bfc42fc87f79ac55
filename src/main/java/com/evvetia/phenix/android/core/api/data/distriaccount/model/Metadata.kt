/*
 * Per-transaction metadata bound by Moshi: a category id or custom label, a check flag, a
 * highlight, a tag list and a legacy category, each defaulting to null.
 */
package com.evvetia.phenix.android.core.api.data.distriaccount.model

import com.squareup.moshi.Json

data class Metadata(
    @Json(name = "categoryId") val categoryId: String? = null,
    @Json(name = "check") val check: Boolean? = null,
    @Json(name = "customCategoryLabel") val customCategoryLabel: String? = null,
    @Json(name = "highlight") val highlight: String? = null,
    @Json(name = "htags") val htags: List<String>? = null,
    @Json(name = "legacyCategory") val legacyCategory: String? = null,
    @Json(name = "transactionId") val transactionId: String? = null
)
