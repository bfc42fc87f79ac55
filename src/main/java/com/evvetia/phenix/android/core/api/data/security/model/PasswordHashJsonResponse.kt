/*
 * Moshi model for a password-hash description: the hash type, plus flags for case sensitivity and
 * accent handling, each nullable.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class PasswordHashJsonResponse(
    @Json(name = "hashType")
    val hashType: String? = null,
    @Json(name = "caseSensitive")
    val caseSensitive: Boolean? = null,
    @Json(name = "unaccented")
    val unaccented: Boolean? = null
)
