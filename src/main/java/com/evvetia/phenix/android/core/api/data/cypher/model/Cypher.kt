package com.evvetia.phenix.android.core.api.data.cypher.model

import com.squareup.moshi.Json

/**
 *
 * @param cypher cypher
 */
data class Cypher(

    @Json(name = "cypher")
    val cypher: String? = null
)
