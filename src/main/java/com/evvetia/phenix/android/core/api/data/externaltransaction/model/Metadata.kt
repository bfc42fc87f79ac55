/*
 * Metadata attached to a transaction: an optional categoryId and an optional list of htags
 * strings.
 */
package com.evvetia.phenix.android.core.api.data.externaltransaction.model

import com.squareup.moshi.Json

data class Metadata (

    @Json(name = "categoryId")
    val categoryId: String? = null,

    @Json(name = "htags")
    val htags: List<String>? = null

)
