/*
 * Moshi JSON model of a folder with its id, label and nested jacket list.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class FolderResource(
    @Json(name = "id") val id: String? = null,
    @Json(name = "jackets") val jackets: List<JacketResource>? = null,
    @Json(name = "label") val label: String? = null
)
