/*
 * Moshi wrapper around a nullable list of hashtag strings.
 */
package com.evvetia.phenix.android.core.api.data.pfm.model

import com.squareup.moshi.Json

data class Hashtags(

    @Json(name = "hashtags")
    val hashtags: List<String>? = null
)
