/*
 * Moshi JSON model holding a file's content as a String, with chunk numbers, control id, MIME
 * type, name, size and uuid.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

/**
 * Every field defaults to null, so absent JSON keys decode as null.
 */
data class Fichier(
    @Json(name = "chunkCount") val chunkCount: Int? = null,
    @Json(name = "chunkId") val chunkId: Int? = null,
    @Json(name = "controlId") val controlId: String? = null,
    @Json(name = "data") val data: String? = null,
    @Json(name = "mimeType") val mimeType: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "size") val size: Int? = null,
    @Json(name = "uuid") val uuid: String? = null
)
