package com.evvetia.phenix.android.core.api.module.error

import com.squareup.moshi.JsonClass

/**
 * Uses the generated adapter; code stays null when the field is absent.
 */
@JsonClass(generateAdapter = true)
data class TechnicalErrorBody(
    val code: String? = null
)
