/*
 * Wraps a single content string read from JSON; a missing key leaves it null.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc.model

import com.squareup.moshi.Json

data class FileName(
    @Json(name = "content")
    val content: String? = null
)
