/*
 * Moshi model of the back-end error body: HTTP code, URL, optional date, tag and leveled messages.
 */
package com.evvetia.phenix.android.core.api.module.error

import com.squareup.moshi.Json

data class APIError(
    @Json(name = "httpcode") val httpcode: Int,
    @Json(name = "url") val url: String,
    @Json(name = "errordate") val errordate: String? = null,
    @Json(name = "fishtag") val fishtag: String? = null,
    @Json(name = "messages") val messages: List<APIMessage>? = null
) {
    /**
     * Text of the first message; null when messages is null or empty, or when that message has no
     * text.
     */
    val firstMessageDescription: String?
        get() = messages?.getOrNull(0)?.message

    data class APIMessage(
        @Json(name = "level") val level: Level,
        @Json(name = "message") val message: String? = null,
        @Json(name = "code") val code: String? = null
    ) {
        /**
         * Each severity maps to the same JSON string.
         */
        enum class Level(val value: String) {
            @Json(name = "INFO") INFO("INFO"),
            @Json(name = "WARNING") WARNING("WARNING"),
            @Json(name = "ERROR") ERROR("ERROR");
        }
    }
}
