/*
 * Nullable status and error key, read from JSON through Moshi.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class State(
    @Json(name = "errorKey") val errorKey: String? = null,
    @Json(name = "status") val status: String? = null
)
