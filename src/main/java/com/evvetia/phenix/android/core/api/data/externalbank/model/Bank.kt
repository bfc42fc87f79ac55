/*
 * Moshi model of one bank entry, where synchronizations is the only nullable field and defaults to
 * null.
 */
package com.evvetia.phenix.android.core.api.data.externalbank.model

import com.squareup.moshi.Json

data class Bank(
    @Json(name = "bankId") val bankId: String,
    @Json(name = "name") val name: String,
    @Json(name = "connectionId") val connectionId: String,
    @Json(name = "synchronizations") val synchronizations: List<Synchronization>? = null
)
