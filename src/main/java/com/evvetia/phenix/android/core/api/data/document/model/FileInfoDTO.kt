/*
 * Moshi JSON model describing a file's metadata only: id, MIME type, name and size, with no
 * content.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class FileInfoDTO(
    @Json(name = "id") val id: String? = null,
    @Json(name = "mimeType") val mimeType: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "size") val size: Int? = null
)
