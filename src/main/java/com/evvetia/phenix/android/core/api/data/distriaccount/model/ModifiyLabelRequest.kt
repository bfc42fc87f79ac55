/*
 * Request body holding one optional label, serialized under the "label" key.
 */
package com.evvetia.phenix.android.core.api.data.distriaccount.model

import com.squareup.moshi.Json

data class ModifiyLabelRequest(
    @Json(name = "label") val label: String? = null
)
