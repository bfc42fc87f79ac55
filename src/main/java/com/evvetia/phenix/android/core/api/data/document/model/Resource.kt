/*
 * Moshi model describing a file-like resource by name, location and open/readable flags; every
 * property defaults to null.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json
import java.io.File
import java.net.URI
import java.net.URL

data class Resource(
    @Json(name = "description") val description: String? = null,
    @Json(name = "file") val file: File? = null,
    @Json(name = "filename") val filename: String? = null,
    @Json(name = "inputStream") val inputStream: Any? = null,
    @Json(name = "open") val open: Boolean? = null,
    @Json(name = "readable") val readable: Boolean? = null,
    @Json(name = "uri") val uri: URI? = null,
    @Json(name = "url") val url: URL? = null
)
