/*
 * Moshi-mapped text of a message: its content and a map of named links, all nullable.
 */
package com.evvetia.phenix.android.core.api.data.publication.model

import com.squareup.moshi.Json

data class MessageTextMobile(
    @Json(name = "content")
    val content: String? = null,
    @Json(name = "urlLinks")
    val urlLinks: Map<String, String?>? = null
)
