/*
 * Moshi JSON model of a jacket: id, label, an advancement status and its document list, all
 * nullable.
 */
package com.evvetia.phenix.android.core.api.data.document.model

import com.squareup.moshi.Json

data class JacketResource(
    @Json(name = "advancementStatus") val advancementStatus: AdvancementStatusResource? = null,
    @Json(name = "documents") val documents: List<DocumentResource>? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "label") val label: String? = null
)
