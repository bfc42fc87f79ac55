package com.evvetia.phenix.android.core.api.module.error

import com.squareup.moshi.JsonClass

/**
 * Read by the reflective Kotlin adapter (the build runs no Moshi code generation); code stays null
 * when the field is absent.
 */
@JsonClass(generateAdapter = false)
data class TechnicalErrorBody(
    val code: String? = null
)
