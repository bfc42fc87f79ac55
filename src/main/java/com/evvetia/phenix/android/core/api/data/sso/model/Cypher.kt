/*
 * Moshi-mapped response body whose cypher field stays null when absent.
 */
package com.evvetia.phenix.android.core.api.data.sso.model

import com.squareup.moshi.Json

data class Cypher(
    @Json(name = "cypher")
    val cypher: String? = null
)
