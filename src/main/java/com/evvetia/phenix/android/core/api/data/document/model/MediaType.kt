/*
 * Holds Moshi-decoded channel and media codes, each paired with a Boolean flag from the same JSON;
 * every property defaults to null.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class MediaType(
        @Json(name = "channelCode") val channelCode: String? = null,
        @Json(name = "mediaCode") val mediaCode: String? = null,
        @Json(name = "setChannelCode") val setChannelCode: Boolean? = null,
        @Json(name = "setMediaCode") val setMediaCode: Boolean? = null
)
