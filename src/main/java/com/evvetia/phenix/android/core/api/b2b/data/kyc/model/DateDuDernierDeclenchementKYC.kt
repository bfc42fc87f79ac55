/*
 * Pairs an optional OffsetDateTime with an optional Long; Moshi needs a custom adapter to read the
 * OffsetDateTime.
 */
package com.evvetia.phenix.android.core.api.b2b.data.kyc.model

import com.squareup.moshi.Json
import org.threeten.bp.OffsetDateTime

data class DateDuDernierDeclenchementKYC(
    @Json(name = "content")
    val content: OffsetDateTime? = null,
    @Json(name = "time")
    val time: Long? = null
)
