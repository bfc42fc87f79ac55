/*
 * Moshi model pairing raw key bytes with an algorithm name; both are nullable.
 */
package com.evvetia.phenix.android.core.api.data.security.model

import com.squareup.moshi.Json

data class PublicKey(
    @Json(name = "data")
    val data: ByteArray? = null,
    @Json(name = "algorithm")
    val algorithm: String? = null
)
