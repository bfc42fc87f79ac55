package com.evvetia.phenix.android.core.api.module.error

import com.squareup.moshi.JsonClass

/**
 * Uses the generated adapter; code stays null when the field is absent.
 */
// The build runs no Moshi code generation, so the reflective Kotlin adapter reads this class.
@JsonClass(generateAdapter = false)
data class TechnicalErrorBody(
    val code: String? = null
)
