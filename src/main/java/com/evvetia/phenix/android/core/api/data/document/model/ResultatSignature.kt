/*
 * Moshi wrapper for one boolean result, null when the key is absent.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class ResultatSignature(
    @Json(name = "result") val result: Boolean? = null
)
